/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: FetchHandler. */
package unnamed;

public class FetchHandler {
}
