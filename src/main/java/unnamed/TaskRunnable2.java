/*
 * Runs execute and passes any Exception it throws to the completion source through
 * trySetException, which leaves an already finished task unchanged. With no source the exception
 * is dropped, and Errors are not caught.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {
    public final TaskCompletionSource completionSource;

    public TaskRunnable2() {
        this.completionSource = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.trySetException(exception);
            }
        }
    }

    public TaskRunnable2(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    public abstract void execute();
}
