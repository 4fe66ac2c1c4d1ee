/* Stand-in for Cronet's Java URL request (shrunk name): its URL chain, state and failure. */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.CronetException;

public final class HttpRequestImpl {
    public final HttpEngineImpl engine;
    public final List<String> urlChain = new ArrayList<>();
    public final AtomicInteger state = new AtomicInteger();
    public String currentUrl;
    public String pendingRedirectUrl;
    public CronetException failure;

    public HttpRequestImpl(HttpEngineImpl engine, String url) {
        this.engine = engine;
        this.currentUrl = url;
        urlChain.add(url);
    }

    public static void reportCallbackException(HttpRequestImpl request, String method, Exception e) {
        Log.e("JavaUrlRequest", "Exception in " + method + " method", e);
    }

    public void failWithException(CronetException e) {
        failure = e;
        state.set(6);
    }

    /** Moves from one state to the next and runs the step; a request in another state is left alone. */
    public void transitionStates(int from, int to, Runnable step) {
        if (state.compareAndSet(from, to)) {
            step.run();
        }
    }
}
