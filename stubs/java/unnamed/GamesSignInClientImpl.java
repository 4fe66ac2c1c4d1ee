/*
 * Stand-in for Play Games' sign-in client implementation: a client over a sign-in controller.
 */
package unnamed;

public final class GamesSignInClientImpl implements GamesSignInClient {
    public final SignInController controller;

    public GamesSignInClientImpl(SignInController controller) {
        this.controller = controller;
    }
}
