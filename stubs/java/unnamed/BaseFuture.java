/* Stand-in for Guava's shrunk future base; hands on to the served AbstractFuture. */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class BaseFuture<V> extends AbstractFuture<V> {
}
