/*
 * Stand-in for Guava's TrustedListenableFutureTask: a runnable future of a callable (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CallableTask extends FutureTask<Object> {
    public CallableTask(Callable<Object> callable) {
        super(callable);
    }
}
