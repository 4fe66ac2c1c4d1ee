/* Stand-in for a shrunk Play services continuation: hands a successful result on. */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class SuccessContinuations {
    public static final SuccessContinuation DEFAULT = result -> Tasks.forResult(result);
}
