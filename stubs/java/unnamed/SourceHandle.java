/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: SourceHandle. */
package unnamed;

public interface SourceHandle {
}
