/*
 * Stand-in for the store's licence server, which the downloader's licence check asks: it always
 * refuses, so the licence check stays in force.
 */
package com.android.vending.licensing;

public class LicenseServer {
    public static boolean allowsAccess(String packageName, String publicKey) {
        return false;
    }
}
