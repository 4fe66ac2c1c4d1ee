/* Stand-in for kotlinx.coroutines flows (shrunk, renamed): a collector of a flow's values. */
package unnamed;

public interface ValueCollector {
}
