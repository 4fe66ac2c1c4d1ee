/* Stand-in for an SDK's session logging (shrunk, renamed): a session and its core. */
package unnamed;

public class Session {
    public final SessionCore core;

    public Session(SessionCore core) {
        this.core = core;
    }
}
