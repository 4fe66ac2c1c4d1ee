/* Stand-in for an SDK's activity lifecycle listener (shrunk). */
package unnamed;

import android.app.Application;

public interface LifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
