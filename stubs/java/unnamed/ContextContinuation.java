/*
 * Stand-in for Firebase Functions' step that gathers a call's context (auth and app tokens) before
 * the call; the stand-in service needs none, so the context is empty.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ContextContinuation implements Continuation {
    public ContextContinuation(int kind, Engine functions, CallableOptions options) {
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(null);
    }
}
