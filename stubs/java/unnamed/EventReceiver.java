/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: EventReceiver. */
package unnamed;

public interface EventReceiver {
}
