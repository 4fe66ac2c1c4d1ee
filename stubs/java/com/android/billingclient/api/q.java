/* Stand-in for Google Play Billing's result factory (shrunk name q). */
package com.android.billingclient.api;

public final class q {
    public static BillingResult a(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
