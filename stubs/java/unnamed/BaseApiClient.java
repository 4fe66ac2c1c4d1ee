/*
 * Stand-in for Play services' BaseGmsClient (shrunk name): disconnects with a reason.
 */
package unnamed;

public class BaseApiClient implements ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
