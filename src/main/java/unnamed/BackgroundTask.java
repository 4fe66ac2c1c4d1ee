package unnamed;

import com.talmedor.game.risingsuperchef2.AWSStartupTask;

/**
 * Runs an AWSStartupTask's background step (kind 0) on the worker it is handed to.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object task;
    public final Object data;

    public BackgroundTask(int kind, Object task, Object data) {
        this.kind = kind;
        this.task = task;
        this.data = data;
    }

    @Override
    public void run() {
        AWSStartupTask.invokeBackground((AWSStartupTask) task, data);
    }
}
