/* Stand-in for Kotlin coroutines' EmptyCoroutineContext (shrunk): the context an exception is
 * handled in. */
package unnamed;

public enum DispatcherKind {
    EMPTY
}
