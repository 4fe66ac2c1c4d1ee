/* Stand-in for an SDK's session logging (shrunk, renamed): where session messages go. */
package unnamed;

public interface Sink {
    void record(long time, String message);
}
