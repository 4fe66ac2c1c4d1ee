/*
 * Builds an Engine from the five slots of a Providers bundle. The context and both executors are
 * read from Provider2 value fields, while the API key and config come from get calls. Each slot is
 * cast to one exact provider type, so a slot holding a different type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EngineFactory {
    public final Providers providers;

    public EngineFactory(Providers providers) {
        this.providers = providers;
    }

    public final Engine create() {
        Providers inputs = this.providers;
        Context context = (Context) ((Provider2) inputs.contextProvider).value;
        String apiKey = (String) ((Supplier) inputs.apiKeyProvider).get();
        Config config = (Config) ((Supplier2) inputs.configProvider).get();
        Executor callbackExecutor = (Executor) ((Provider2) inputs.callbackExecutorProvider).value;
        Executor workExecutor = (Executor) ((Provider2) inputs.workExecutorProvider).value;

        return new Engine(context, apiKey, config, callbackExecutor, workExecutor);
    }
}
