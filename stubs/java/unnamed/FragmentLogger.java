/*
 * Stand-in for AndroidX's FragmentManager (shrunk name): runs the pending fragment actions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FragmentLogger {
    public final List<Runnable> pending = new ArrayList<>();

    public boolean runPending(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }
}
