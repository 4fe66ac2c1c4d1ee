/* Stand-in for a Firebase Auth result carrying the signed-in user. */
package unnamed;

public final class AuthSuccessResult implements AuthTaskResult {
    public final AuthUser user;

    public AuthSuccessResult(AuthUser user) {
        this.user = user;
    }
}
