/* Stand-in for a Kotlin coroutines select instance (shrunk name): it hands a clause its result. */
package unnamed;

public final class SelectResultHolder {
    public void deliver(SelectCallback callback, Object result) {
        callback.invoke(result);
    }
}
