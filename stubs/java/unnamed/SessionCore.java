/* Stand-in for an SDK's session logging (shrunk, renamed): the session's tracker and the holder
 * of its message sink. */
package unnamed;

public final class SessionCore {
    public Tracker tracker;
    public final SinkHolder sinkHolder = new SinkHolder();
}
