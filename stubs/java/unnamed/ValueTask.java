/* Stand-in for the task whose value a Facebook locked value waits for (shrunk name). */
package unnamed;

import java.util.concurrent.Callable;

public interface ValueTask extends Callable<Object> {
}
