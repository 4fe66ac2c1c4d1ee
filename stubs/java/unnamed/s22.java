/* Stand-in for kotlinx.coroutines as shrunk into the Google Mobile Ads SDK: a dispatcher over an
 * executor. */
package unnamed;

import java.util.concurrent.Executor;

public final class s22 implements Executor {
    private final Executor executor;

    public s22(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
