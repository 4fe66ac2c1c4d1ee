package com.talmedor.game.MSInterface.IAP.GooglePlay;

/**
 * Ends a receipt check on the main thread: the check leaves the active map and its callback gets
 * the result. A check that was superseded or already ended is dropped.
 */
final class ResultDispatchTask implements Runnable {
    private final MSFirebaseIAPVerifier verifier;
    private final PendingVerification pending;
    private final int code;
    private final String message;

    ResultDispatchTask(MSFirebaseIAPVerifier verifier, PendingVerification pending, int code, String message) {
        this.verifier = verifier;
        this.pending = pending;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (MSFirebaseIAPVerifier.activeVerifications(verifier).remove(pending.key, pending)) {
            pending.callback.onResult(code, message);
        }
    }
}
