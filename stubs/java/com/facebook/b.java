/*
 * Stand-in for the Facebook SDK's AccessToken (shrunk name com.facebook.b): the token of the user
 * who logged in through the login stand-in.
 */
package com.facebook;

import java.util.Date;

public final class b {
    /** The expiry given to a token that does not expire. */
    public static final Date l = new Date(Long.MAX_VALUE);

    private final String token;
    private final String userId;

    public b(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
