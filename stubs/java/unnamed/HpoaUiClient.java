/* Stand-in for the HPOA UI client (shrunk name): shows its UI over the activity's window. */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.util.Log;

public final class HpoaUiClient {
    public final Activity activity;

    public HpoaUiClient(Activity activity) {
        this.activity = activity;
    }

    public void showUi(String request, String packageName, IBinder windowToken, int width, int height) {
        Log.i("HpoaClientImpl", "showUi " + request + " for " + packageName + " " + width + "x" + height);
    }
}
