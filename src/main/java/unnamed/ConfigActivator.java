/*
 * Runs only after the fetch succeeds, then loads both stored configs in parallel and lets
 * CallFunctionContinuation kind 5 decide activation on the loader's executor.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Activates the fetched config once the fetch is done. */
public final class ConfigActivator implements SuccessContinuation {
    public final JsonConfigLoader loader;

    public ConfigActivator(JsonConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Task<Boolean> then(Object result) {
        Task<ConfigContainer> fetched = loader.primaryStore.loadAsync();
        Task<ConfigContainer> activated = loader.secondaryStore.loadAsync();
        // whenAllComplete waits for both loads even if one fails, and kind 5 then gives false when
        // the fetched load failed or holds null.
        return Tasks.whenAllComplete(fetched, activated)
                .continueWithTask(loader.executor, new CallFunctionContinuation(5, loader, fetched, activated));
    }
}
