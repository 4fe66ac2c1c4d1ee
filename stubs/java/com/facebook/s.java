/*
 * Stand-in for the Facebook SDK's FacebookException under its shrunk name com.facebook.s; the
 * stand-ins report every failure with it, so it is also a FacebookException.
 */
package com.facebook;

public class s extends FacebookException {
    public s(String message) {
        super(message);
    }
}
