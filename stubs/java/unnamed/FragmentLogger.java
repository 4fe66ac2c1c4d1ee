/*
 * Stand-in for AndroidX's FragmentManager (shrunk name): runs the pending fragment actions;
 * isLoggable tells whether its log level is on.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FragmentLogger {
    public final List<Runnable> pending = new ArrayList<>();

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public boolean runPending(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }
}
