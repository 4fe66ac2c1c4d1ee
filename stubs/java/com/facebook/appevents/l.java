/*
 * Stand-in for the Facebook SDK's shrunk class com.facebook.appevents.l in its role the shrinker
 * gave it: throw helpers that the code calls instead of a throw statement.
 */
package com.facebook.appevents;

import java.security.GeneralSecurityException;

public final class l {
    private l() {
    }

    /** Throws GeneralSecurityException(message) (undeclared). */
    public static void g(String message) {
        l.<RuntimeException>raise(new GeneralSecurityException(message));
    }

    /** Throws GeneralSecurityException(message, cause) (undeclared). */
    public static void h(String message, Exception cause) {
        l.<RuntimeException>raise(new GeneralSecurityException(message, cause));
    }

    /** Throws UnsupportedOperationException (an immutable or unsupported case). */
    public static void l() {
        throw new UnsupportedOperationException();
    }

    public static void m(Class type, String message) {
        throw new IllegalArgumentException(message + type);
    }

    public static void n(String message) {
        throw new NullPointerException(message);
    }

    /** Throws IllegalStateException: stands where the shrinker left no way to go on. */
    public static void p() {
        throw new IllegalStateException();
    }

    public static void q(String message) {
        throw new RuntimeException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable e) throws T {
        throw (T) e;
    }
}
