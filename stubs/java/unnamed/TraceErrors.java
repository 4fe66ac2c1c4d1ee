/* Stand-in for a shrunk trace-propagation helper: notes a failure inside a traced piece of work. */
package unnamed;

import android.util.Log;

public final class TraceErrors {
    public static void record(Throwable error) {
        Log.w("Tracing", "traced work failed", error);
    }
}
