package com.yandex.mobile.ads.common;

/** The ad's color theme. */
public enum AdTheme {

    /** Light theme. */
    LIGHT("light"),

    /** Dark theme. */
    DARK("dark");

    private final String label;

    /**
     * Each constant passes its lowercase label, so LIGHT stores "light".
     */
    AdTheme(final String str) {
        label = str;
    }
}
