/* Stand-in for kotlinx.coroutines flows (shrunk, renamed): a collector of a flow's values. */
package unnamed;

public interface ValueCollector {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
