package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Holds one config container of the remote config (fetched, activated or defaults). put replaces
 * it on the config executor; loads read the current one, null while there is none.
 */
public final class ConfigStorage {
    private final Executor executor;
    private ConfigContainer container;

    public ConfigStorage(Executor executor) {
        this.executor = executor;
    }

    public synchronized Task<ConfigContainer> loadAsync() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer loadBlocking() {
        return container;
    }

    public Task<ConfigContainer> put(ConfigContainer value) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                container = value;
            }
            return value;
        });
    }

    public synchronized void clear() {
        container = null;
    }
}
