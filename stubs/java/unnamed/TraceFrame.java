/* Stand-in for a shrunk trace-propagation type: the trace a piece of work runs in. */
package unnamed;

public final class TraceFrame {
}
