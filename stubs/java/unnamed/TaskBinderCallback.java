/*
 * Stand-in for Play services' task callback binder: the remote side answers through it, and it
 * completes the task source it holds.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskBinderCallback extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public TaskBinderCallback(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
