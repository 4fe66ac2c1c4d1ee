/*
 * Stand-in for the Play Games service of this device (sign-in, players, achievements clients). It
 * starts signed out; only a test's own call signs a player in (player). The achievement requests
 * it has applied are kept in order (achievements); the ids in nonIncremental are achievements
 * without steps.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GamesServices {
    private static final GamesServices SERVICE = new GamesServices();

    /** The player signed in on this device, null while signed out. */
    public static GamePlayer player;
    /** Applied requests: "UNLOCK id", "INCREMENT id steps", "SET_STEPS id steps". */
    public static final List<String> achievements = new ArrayList<>();
    public static final Set<String> nonIncremental = new HashSet<>();

    private GamesServices() {
    }

    static GamesServices connect(Application application) {
        SdkChecks.require("PlayGamesSdk has not been initialized.", application);
        return SERVICE;
    }

    GamePlayer player() {
        return player;
    }

    /** The achievements client (PlayGames.getAchievementsClient). */
    public static GamesTaskClient instance() {
        return new GamesTaskClient(GamesClientFactory.create(PlayContext.application()), 0);
    }
}
