/* Stand-in for Cronet's telemetry logger: logs what it is given when telemetry is enabled. */
package unnamed;

import android.content.Context;
import android.util.Log;

public class TelemetryLogger {
    public final Context context;
    public final boolean enabled;

    public TelemetryLogger(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    public void log(String event) {
        if (enabled) {
            Log.i("CronetTelemetry", event);
        }
    }
}
