/* Stand-in for Play services' connection report callbacks (shrunk). */
package unnamed;

public interface ConnectionReportCallbacks {
    void onConnectionReport(ConnectionReport report);
}
