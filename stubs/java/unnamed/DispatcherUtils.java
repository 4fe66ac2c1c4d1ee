/* Stand-in for Kotlin coroutines' dispatcher calls (shrunk): whether to hand a worker to the
 * dispatcher, and handing it over. */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherUtils {
    public static boolean shouldDispatch(Executor dispatcher, LimitedExecutor context) {
        return dispatcher != null;
    }

    public static void dispatch(Executor dispatcher, LimitedExecutor context, Runnable worker) {
        dispatcher.execute(worker);
    }
}
