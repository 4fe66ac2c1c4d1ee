/* Stand-in for Play services' ConnectionResult (shrunk): the status of a connection. */
package unnamed;

public final class ConnectionReport {
    public int statusCode;
}
