/* Stand-in for androidx.webkit (shrunk name): WebViewCompat.startUpWebView run as a task. The
 * stand-in has no WebView to load: it tells the callback on the main thread that start-up is done. */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class s implements Runnable {
    private final CallbackAdapter callback;

    public s(int kind, kl3 config, CallbackAdapter callback, Context context) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdsInitialized(null));
    }
}
