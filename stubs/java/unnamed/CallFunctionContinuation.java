/*
 * Stand-in for Firebase Functions' step that calls a callable function once its context is
 * gathered: it hands the call to the functions client (Engine) and gives back the call's task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CallFunctionContinuation implements Continuation {
    private final Engine functions;
    private final String name;
    private final Object data;
    private final CallableOptions options;

    public CallFunctionContinuation(Engine functions, String name, Object data, CallableOptions options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
        this.options = options;
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        return functions.call(name, data, options);
    }
}
