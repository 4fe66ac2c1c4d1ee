/*
 * Stand-in for a shrunk name that two SDKs' merged code uses: Play services'
 * RootTelemetryConfiguration (the telemetry switch and batch settings) and Crashlytics' Settings
 * (the app settings from the server or cache).
 */
package unnamed;

import org.json.JSONObject;

public class RemoteConfig {
    public boolean enabled;
    public boolean timingEnabled;
    public int batchPeriodMillis;
    public int maxBatchSize;
    public int version;
    public JSONObject json;

    public RemoteConfig() {
    }

    public RemoteConfig(JSONObject json) {
        this.json = json;
    }
}
