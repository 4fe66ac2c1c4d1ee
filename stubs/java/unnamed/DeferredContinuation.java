/*
 * Stand-in for the Firebase Remote Config real-time client's step after a stream attempt: the
 * client is idle again, and a failed attempt is retried.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DeferredContinuation implements Continuation {
    private final SignInFlow flow;
    private final Task attempt;

    public DeferredContinuation(int kind, SignInFlow flow, Task attempt) {
        this.flow = flow;
        this.attempt = attempt;
    }

    @Override
    public Object then(Task task) {
        synchronized (flow) {
            flow.inProgress = false;
        }
        if (!attempt.isSuccessful()) {
            flow.scheduleRetry();
        }
        return null;
    }
}
