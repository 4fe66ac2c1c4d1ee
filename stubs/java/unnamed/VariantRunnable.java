/* Stand-in for AndroidX's font callback runnable (shrunk): hands the typeface to the callback. */
package unnamed;

import android.graphics.Typeface;

public final class VariantRunnable implements Runnable {
    private final FontCallback callback;
    private final Typeface typeface;

    public VariantRunnable(int kind, FontCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
