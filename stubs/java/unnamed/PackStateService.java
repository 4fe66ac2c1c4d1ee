/*
 * Stand-in for Play Core's asset pack service (shrunk name): takes the installed pack versions.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public interface PackStateService {
    Task syncPacks(Map versions);
}
