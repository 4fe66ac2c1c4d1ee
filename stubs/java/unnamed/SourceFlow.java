/* Stand-in for kotlinx.coroutines flows (shrunk, renamed): a flow that hands its values to a collector. */
package unnamed;

public interface SourceFlow {
    void collect(ValueCollector collector);
}
