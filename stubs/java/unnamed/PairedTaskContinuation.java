/*
 * Stand-in for the Firebase Remote Config real-time client's step that opens the stream once the
 * installation id and token are in; there is no real-time server here, so it fails with the cause.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class PairedTaskContinuation implements Continuation {
    private final Task idTask;
    private final Task tokenTask;

    public PairedTaskContinuation(int kind, SignInFlow flow, Task idTask, Task tokenTask) {
        this.idTask = idTask;
        this.tokenTask = tokenTask;
    }

    @Override
    public Object then(Task task) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IOException("No installation id", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IOException("No installation token", tokenTask.getException()));
        }
        return Tasks.forException(new IOException("No Remote Config real-time server"));
    }
}
