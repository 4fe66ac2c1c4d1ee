/* Stand-in for Play services' GoogleApiManager (shrunk name): its handler, and the failed-connection report. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class GoogleApiManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void onConnectionFailed(ConnectionResult result, int clientId) {
        Log.w("GoogleApiManager", "connection failed: " + result.errorCode + " client " + clientId);
    }
}
