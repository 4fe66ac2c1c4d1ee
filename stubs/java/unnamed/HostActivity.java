/* Stand-in for AndroidX ComponentActivity (shrunk, renamed): an activity with its result registry. */
package unnamed;

import android.app.Activity;

public class HostActivity extends Activity {
    private final ResultRegistry activityResultRegistry = new ResultRegistry();

    public ResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }
}
