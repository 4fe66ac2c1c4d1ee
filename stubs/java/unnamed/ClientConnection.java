/* Stand-in for Play services' BaseGmsClient (shrunk name): the connection state and telemetry settings that
 * DownloadCallback's telemetry report reads. */
package unnamed;

public class ClientConnection implements ApiClient {
    public TelemetryConfiguration telemetryConfiguration;
    public int gCoreServiceId;
    public boolean connectionInfo;
    public boolean connecting;

    public TelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    public int getGCoreServiceId() {
        return gCoreServiceId;
    }

    public boolean hasConnectionInfo() {
        return connectionInfo;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
