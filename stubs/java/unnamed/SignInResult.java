/*
 * Stand-in for Play Games' AuthenticationResult (isAuthenticated, here a field).
 */
package unnamed;

public final class SignInResult {
    public final boolean authenticated;

    public SignInResult(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
