/* Stand-in for Kotlin's MutableStateFlow factory (shrunk). */
package unnamed;

public final class StateFactory {
    public static MutableState create(Object initial) {
        return new MutableState(initial);
    }
}
