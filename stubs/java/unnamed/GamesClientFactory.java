/*
 * Stand-in for Play Games' client factory (PlayGames.getGamesSignInClient and the other clients):
 * a sign-in controller connected to the games service of this application.
 */
package unnamed;

import android.app.Application;

public final class GamesClientFactory {
    private GamesClientFactory() {
    }

    public static SignInController create(Application application) {
        return new SignInController(GamesServices.connect(application));
    }
}
