/* Stand-in for Google Play Billing's client implementation (shrunk name p): it logs each billing
 * result it is given with its operation and reason. */
package com.android.billingclient.api;

import android.util.Log;
import unnamed.ProtoEnum;

public class p {
    public void Z(int operation, BillingResult result, ProtoEnum reason) {
        Log.i("BillingClient", "operation " + operation + ": " + result.getResponseCode() + " (" + reason + ")");
    }
}
