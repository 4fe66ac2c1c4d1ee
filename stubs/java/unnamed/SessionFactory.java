/* Stand-in for an SDK's session logging (shrunk, renamed): makes the session for a key. */
package unnamed;

public interface SessionFactory {
    Session createHandler(String key);
}
