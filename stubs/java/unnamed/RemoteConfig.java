/* Stand-in for Play services' RootTelemetryConfiguration (shrunk name): the telemetry switch and batch settings. */
package unnamed;

public final class RemoteConfig {
    public boolean enabled;
    public boolean timingEnabled;
    public int batchPeriodMillis;
    public int maxBatchSize;
    public int version;
}
