/* Stand-in for Guava's AsyncCallable (shrunk). */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCallable {
    ListenableFuture call();
}
