/* Stand-in for Cronet's Java request callback dispatcher (shrunk name): tells the app's callback. */
package unnamed;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

public final class CallbackDispatcher {
    public interface Callback {
        void onFailed(HttpRequestImpl request, UrlResponseInfo info, CronetException error);
    }

    public final HttpRequestImpl request;
    public final Callback callback;
    public boolean finished;

    public CallbackDispatcher(HttpRequestImpl request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void finish() {
        finished = true;
    }
}
