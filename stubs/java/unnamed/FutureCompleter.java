/* Stand-in for AndroidX concurrent-futures (shrunk, renamed): CallbackToFutureAdapter.Completer: completes its future once. */
package unnamed;

public class FutureCompleter<V> {
    public Object tag;
    public CompleterFuture<V> future;
    public SettableResult<Void> cancellationFuture;

    public boolean set(V value) {
        return future != null && future.delegate.set(value);
    }
}
