/*
 * A Future extended with execute, which takes a Runnable and an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future
{
    public void execute(final Runnable runnable, final Executor executor);
}
