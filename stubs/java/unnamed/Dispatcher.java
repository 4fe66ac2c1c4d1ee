/* Stand-in for a task dispatcher (shrunk name): runs a callable task and gives its result. */
package unnamed;

import java.util.concurrent.Callable;

public final class Dispatcher {
    public Object execute(Callable task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
