/*
 * Stand-in for Play Games' sign-in controller: signIn authenticates the player of this device
 * (GamesServices.player); checkSignInState (isAuthenticated) succeeds once a sign-in of this
 * controller has authenticated a player who is still there, and fails before.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class SignInController {
    /** Play services' status code SIGN_IN_REQUIRED. */
    static final int SIGN_IN_REQUIRED = 4;

    public final GamesServices connection;
    public final AtomicReference<TaskCompletionSource<SignInResult>> signInSource = new AtomicReference<>();

    SignInController(GamesServices connection) {
        this.connection = connection;
    }

    public static Task<SignInResult> signIn(GamesSignInClientImpl client) {
        SignInController controller = client.controller;
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        controller.signInSource.set(source);
        source.setResult(new SignInResult(controller.connection.player() != null));
        return source.getTask();
    }

    public static Task<SignInResult> checkSignInState(GamesServices connection, TaskCompletionSource<SignInResult> source) {
        if (source == null || !source.getTask().getResult().authenticated || connection.player() == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new SignInResult(true));
    }
}
