/* Stand-in for the Firebase Remote Config real-time HTTP client: its background state. */
package unnamed;

import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public final class SignInFlow {
    public final Object lock = new Object();
    public boolean background;
    public ConnectionListener listener;
    public HttpURLConnection connection;
    public boolean inProgress;
    public MetadataClient credentialStore;
    public Object serviceProvider;
    public Executor executor;

    public SignInFlow() {
    }

    public SignInFlow(Object app, Object installations, Object fetchHandler, Object cacheClient, Object context, Object listeners, Object metadataClient, Object executor) {
        this.serviceProvider = installations;
        this.credentialStore = (MetadataClient) metadataClient;
        this.executor = (Executor) executor;
    }

    public void scheduleConnection(long delayMillis) {
    }

    // A stream starts only when none is running and the app is in the foreground.
    public boolean beginIfIdle() {
        return !inProgress && !background;
    }

    public void scheduleRetry() {
    }
}
