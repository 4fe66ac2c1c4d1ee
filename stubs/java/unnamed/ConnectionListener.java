/* Stand-in for the Firebase Remote Config real-time stream reader: its background state. */
package unnamed;

public final class ConnectionListener {
    public boolean background;
}
