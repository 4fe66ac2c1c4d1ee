package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 5 activates the remote config (first the config, second the fetched load, third the
 * activated load): a fetched config becomes the activated one and the fetched store is cleared.
 * The result is true when something was activated.
 */
public final class CallFunctionContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallFunctionContinuation(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Task<Boolean> then(Task done) {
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
