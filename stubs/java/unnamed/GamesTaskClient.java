/*
 * Stand-in for a Play Games client (achievements, players): runs the calls on the games service of
 * this device (GamesServices). Calls need a signed-in player.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesTaskClient implements ApiCaller {
    static final int INCREMENT = 3;
    static final int SET_STEPS = 4;
    static final int UNLOCK = 0xc;
    static final int SHOW_ACHIEVEMENTS = 1;
    static final int CURRENT_PLAYER = 6710;
    /** Play Games' status code ACHIEVEMENT_NOT_INCREMENTAL. */
    static final int ACHIEVEMENT_NOT_INCREMENTAL = 26562;
    static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

    public final Object delegate = this;
    private final SignInController controller;

    public GamesTaskClient(SignInController controller, int api) {
        this.controller = controller;
    }

    public Task submit(TaskProvider call) {
        return call.executeTask(this);
    }

    /**
     * The mode is ignored and nothing reaches Play Games: requests are only appended to
     * GamesServices.achievements, and a missing player fails with SIGN_IN_REQUIRED.
     */
    @Override
    public Task execute(int mode, ApiCall call) {
        GamePlayer player = controller.connection.player();
        if (player == null) {
            return Tasks.forException(new ApiException(new Status(SignInController.SIGN_IN_REQUIRED)));
        }
        switch (call.methodKey) {
            case CURRENT_PLAYER:
                return Tasks.forResult(player);
            case SHOW_ACHIEVEMENTS:
                return Tasks.forResult(new Intent(ACTION_ACHIEVEMENTS));
            case UNLOCK:
                GamesServices.achievements.add("UNLOCK " + call.args[0]);
                return Tasks.forResult(null);
            case INCREMENT:
            case SET_STEPS:
                if (GamesServices.nonIncremental.contains(call.args[0])) {
                    return Tasks.forException(new ApiException(new Status(ACHIEVEMENT_NOT_INCREMENTAL)));
                }
                GamesServices.achievements.add((call.methodKey == INCREMENT ? "INCREMENT " : "SET_STEPS ")
                        + call.args[0] + " " + call.args[1]);
                return Tasks.forResult(null);
            // Method keys not listed here fail, where the real client would call the service.
            default:
                return Tasks.forException(new UnsupportedOperationException("method " + call.methodKey));
        }
    }
}
