/* Stand-in for kotlinx.coroutines as shrunk into the Google Mobile Ads SDK: the coroutine context
 * of a dispatcher. */
package unnamed;

import java.util.concurrent.Executor;

public final class wo0 implements Executor {
    private final s22 dispatcher;

    public wo0(s22 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        dispatcher.execute(command);
    }
}
