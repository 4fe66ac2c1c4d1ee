/* Stand-in for an SDK's session logging (shrunk, renamed): opens a session core. */
package unnamed;

public interface SessionSource {
    SessionCore open();
}
