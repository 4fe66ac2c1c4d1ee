/* Stand-in for the Firebase Remote Config real-time HTTP client: its background state. */
package unnamed;

import java.net.HttpURLConnection;

public final class SignInFlow {
    public final Object lock = new Object();
    public boolean background;
    public ConnectionListener listener;
    public HttpURLConnection connection;
}
