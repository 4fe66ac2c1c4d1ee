/* Stand-in for AndroidX's font failure runnable (shrunk): reports the reason to the callback. */
package unnamed;

public final class FontFailureRunnable implements Runnable {
    private final FontCallback callback;
    private final int reason;

    public FontFailureRunnable(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
