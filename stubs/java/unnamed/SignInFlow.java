/* Stand-in for the Firebase Remote Config real-time HTTP client: its background state. */
package unnamed;

import java.net.HttpURLConnection;

public final class SignInFlow {
    public final Object lock = new Object();
    public boolean background;
    public ConnectionListener listener;
    public HttpURLConnection connection;

    public SignInFlow() {
    }

    public SignInFlow(Object app, Object installations, Object fetchHandler, Object cacheClient, Object context, Object listeners, Object metadataClient, Object executor) {
    }

    public void scheduleConnection(long delayMillis) {
    }
}
