/* Stand-in for Play services' failed-connection record (shrunk name): the result and its client's id. */
package unnamed;

public final class FailedResult {
    public final ConnectionResult result;
    public final int clientId;

    public FailedResult(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
