/* Stand-in for Play services' helper that fails a task when the remote call is not allowed. */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFailures {
    public static void failTask(TaskCompletionSource source) {
        source.trySetException(new SecurityException("remote call not allowed"));
    }
}
