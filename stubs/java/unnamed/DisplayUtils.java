/* Stand-in for the shrunk display helper: an activity's screen size in pixels. */
package unnamed;

import android.app.Activity;

public final class DisplayUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
