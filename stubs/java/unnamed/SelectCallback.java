/* Stand-in for a Kotlin coroutines select clause callback (shrunk name). */
package unnamed;

public interface SelectCallback {
    void invoke(Object result);
}
