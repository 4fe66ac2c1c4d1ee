/* Stand-in for Firebase App Check's network client (shrunk name): posts a JSON body and returns the
 * answer; a failed request pushes the next try back a minute. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AppCheckNetworkClient {
    public final String projectId;
    public final String appId;
    public final String apiKey;

    public AppCheckNetworkClient(String projectId, String appId, String apiKey) {
        this.projectId = projectId;
        this.appId = appId;
        this.apiKey = apiKey;
    }

    public String makeNetworkRequest(URL url, byte[] body, RetryState retryState, boolean post) throws IOException, AppCheckException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(post ? "POST" : "GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(post);
            if (post) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                // Each failure here waits one fixed minute, while Firebase App Check's own client
                // backs off exponentially instead.
                retryState.nextRetryTimeMillis = System.currentTimeMillis() + 60000L;
                throw new AppCheckException("Error returned from API. code: " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
