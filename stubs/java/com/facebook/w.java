/*
 * Stand-in for the Facebook SDK's FacebookRequestError (shrunk name com.facebook.w): a is the HTTP
 * status of the failed Graph request.
 */
package com.facebook;

public final class w {
    public final int a;
    private final String message;

    public w(int status, String message) {
        this.a = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{HttpStatus: " + a + ", errorMessage: " + message + "}";
    }
}
