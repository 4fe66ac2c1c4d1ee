/* Stand-in for a task run off the main thread whose result goes back through a Handler (shrunk name). */
package unnamed;

import java.util.concurrent.Callable;

public interface BackgroundCallable extends Callable<Object> {
}
