package com.talmedor.game.librsc2native;

public final class R {

    public static final class string {

        public static int app_name = 0x7f100029;

        private string() {
        }
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private R() {
    }

}
