/*
 * Single-method contract mapping an ApiCaller to a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task executeTask(ApiCaller caller);
}
