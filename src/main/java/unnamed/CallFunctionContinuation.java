package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 0 calls a Firebase callable function (first the functions client, second the name, third
 * the data) once its context is gathered, and gives back the call's task.
 * Kind 5 activates the remote config (first the config, second the fetched load, third the
 * activated load): a fetched config becomes the activated one and the fetched store is cleared.
 * The result is true when something was activated.
 */
public final class CallFunctionContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    private CallableOptions options;

    public CallFunctionContinuation(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public CallFunctionContinuation(Engine functions, String name, Object data, CallableOptions options) {
        this(0, functions, name, data);
        this.options = options;
    }

    @Override
    public Task then(Task done) {
        if (kind == 0) {
            if (!done.isSuccessful()) {
                return Tasks.forException(done.getException());
            }
            return ((Engine) first).call((String) second, third, options);
        }
        JsonConfigLoader loader = (JsonConfigLoader) first;
        Task<ConfigContainer> fetchedLoad = (Task<ConfigContainer>) second;
        if (!fetchedLoad.isSuccessful() || fetchedLoad.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedLoad.getResult();
        return loader.secondaryStore.put(fetched).continueWith(loader.executor, put -> {
            if (!put.isSuccessful()) {
                return false;
            }
            loader.primaryStore.clear();
            return true;
        });
    }
}
