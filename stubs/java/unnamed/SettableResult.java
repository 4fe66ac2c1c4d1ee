/* Stand-in for AndroidX concurrent-futures (shrunk, renamed): a future its owner completes (AbstractResolvableFuture). */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class SettableResult<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
