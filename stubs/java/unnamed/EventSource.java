/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: EventSource. */
package unnamed;

public interface EventSource {
}
