/* Stand-in for a shrunk SDK type: the client ModeHolder keeps in its cachedClient field. */
package unnamed;

public final class ClientHandle {
}
