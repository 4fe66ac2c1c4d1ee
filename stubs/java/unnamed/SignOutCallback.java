/*
 * Stand-in for Play services' sign-out callback of a client connection (shrunk name).
 */
package unnamed;

public class SignOutCallback {
    public Object connection;
}
