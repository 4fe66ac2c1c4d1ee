/* Stand-in for Play services' OnConnectionFailedListener (shrunk). */
package unnamed;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionReport report);
}
