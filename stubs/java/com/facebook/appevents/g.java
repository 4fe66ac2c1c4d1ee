/*
 * Stand-in for the Facebook SDK's access-token holder (shrunk name com.facebook.appevents.g): h()
 * gives the current token, null while nobody is logged in. Only the login stand-in sets it.
 */
package com.facebook.appevents;

import com.facebook.b;

public final class g {
    private static volatile b current;

    public static b h() {
        return current;
    }

    public static void setCurrent(b token) {
        current = token;
    }
}
