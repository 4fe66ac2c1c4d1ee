/*
 * Stand-in for Play services' API caller (GoogleApi.doRead): runs an API call and gives its task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ApiCaller {
    Task execute(int mode, ApiCall call);
}
