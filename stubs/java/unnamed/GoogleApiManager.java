/* Stand-in for Play services' GoogleApiManager (shrunk name): its handler, its clients by key, whether telemetry
 * may be recorded (not on this stand-in), and the failed-connection report. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public final class GoogleApiManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<ApiKey, ApiClientHolder> clients = new HashMap<>();

    public boolean canRecordTelemetry() {
        return false;
    }

    public void onConnectionFailed(ConnectionResult result, int clientId) {
        Log.w("GoogleApiManager", "connection failed: " + result.errorCode + " client " + clientId);
    }
}
