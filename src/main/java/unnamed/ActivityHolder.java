package unnamed;

import android.app.Activity;

/**
 * The activity whose readiness GameRenderer waits for before it starts the engine.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
