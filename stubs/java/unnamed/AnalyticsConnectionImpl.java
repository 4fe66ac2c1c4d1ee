/* Stand-in for Firebase's AnalyticsConnectorImpl (shrunk): logs each event it gets. */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsConnectionImpl implements AnalyticsConnection {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("AnalyticsConnection", origin + " " + name + " " + params);
    }
}
