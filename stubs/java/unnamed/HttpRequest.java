/* Stand-in for the Google Mobile Ads SDK's HTTP layer (shrunk, renamed): a request over an open connection, run on an executor;
 * its headers are Crashlytics' request's under the same shrunk name. */
package unnamed;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class HttpRequest {
    public final HttpURLConnection connection;
    public final String method;
    public final RequestBody body;
    public final RequestListener listener;
    public final ResponseReader reader;
    public final Executor executor;
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequest(HttpURLConnection connection, String method, RequestBody body, RequestListener listener, ResponseReader reader, Executor executor) {
        this.connection = connection;
        this.method = method;
        this.body = body;
        this.listener = listener;
        this.reader = reader;
        this.executor = executor;
    }

    public HttpRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
