/* Stand-in for AndroidX concurrent-futures (shrunk, renamed): the future of a completer (SafeFuture), over its delegate. */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CompleterFuture<V> implements ListenableFuture<V> {
    public final FutureCompleter<V> completer;
    public final SettableResult<V> delegate = new SettableResult<>();

    public CompleterFuture(FutureCompleter<V> completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // Cancelling only cancels the delegate, whereas AndroidX's SafeFuture also fires the
        // completer's cancellation listeners when its cancel succeeds.
        return delegate.cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
