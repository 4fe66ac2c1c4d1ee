/* Stand-in for Kotlin's MutableStateFlow (shrunk): a value with compare-and-set. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MutableState {
    private final AtomicReference<Object> value;

    public MutableState(Object initial) {
        value = new AtomicReference<>(initial);
    }

    public Object getValue() {
        return value.get();
    }

    /**
     * Compares by identity here, whereas MutableStateFlow compares with equals.
     */
    public boolean compareAndSet(Object expected, Object next) {
        return value.compareAndSet(expected, next);
    }
}
