/*
 * Marks a Future as pending and adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface PendingFuture<V> extends Future<V> {
}
