/* Stand-in for an SDK's session logging (shrunk, renamed): the default session over an opened core. */
package unnamed;

public class DefaultSession extends Session {
    public DefaultSession(SessionCore core) {
        super(core);
    }
}
