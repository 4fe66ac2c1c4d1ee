/* Stand-in for Guava's future base (shrunk): a future whose value is read once it is done. */
package unnamed;

import java.util.concurrent.Future;

public interface ValueFuture extends Future<Object> {
}
