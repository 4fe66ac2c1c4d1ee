/* Stand-in for androidx.webkit (shrunk name): WebViewStartUpConfig, the executor for background
 * start-up work and whether the main thread may be blocked. */
package unnamed;

import java.util.concurrent.Executor;

public final class kl3 {
    public final Executor backgroundExecutor;
    public final boolean shouldRunUiThreadStartUpTasks;

    public kl3(Executor backgroundExecutor, boolean shouldRunUiThreadStartUpTasks, Object profileStore) {
        this.backgroundExecutor = backgroundExecutor;
        this.shouldRunUiThreadStartUpTasks = shouldRunUiThreadStartUpTasks;
    }
}
