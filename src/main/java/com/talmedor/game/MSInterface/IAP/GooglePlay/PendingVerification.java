/*
 * Bundles one receipt check's fixed request data with a mutable retry counter, so the verifier can
 * resend the request and deliver its result through the callback once.
 */
package com.talmedor.game.MSInterface.IAP.GooglePlay;

import java.util.Map;

/** One receipt check in flight: its request, its callback and the retries it has had. */
public final class PendingVerification {
    /**
     * Key in the verifier's active map; ResultDispatchTask delivers a result only while this same
     * object is still mapped under it.
     */
    public final String key;
    public final String functionName;
    public final Map<String, Object> params;
    public final MSFirebaseIAPVerifier.VerifyCallback callback;
    public final String productId;
    public final boolean isRestore;
    public int attempts;

    public PendingVerification(String key, String functionName, Map<String, Object> params,
                               MSFirebaseIAPVerifier.VerifyCallback callback, String productId, boolean isRestore) {
        this.key = key;
        this.functionName = functionName;
        this.params = params;
        this.callback = callback;
        this.productId = productId;
        this.isRestore = isRestore;
    }
}
