/* Stand-in for Guava's Futures.getDone (shrunk name): the value of a future that is done. */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return FutureValues.awaitValue(future);
    }
}
