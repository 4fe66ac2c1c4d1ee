/* Stand-in for Crashlytics' CrashlyticsController state (shrunk): pending reports and their sender. */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class SessionState2 {
    public final Worker worker = new Worker();
    public final ReportSender reportSender = new ReportSender();

    public static Task sendPending(SessionState2 state) {
        return Tasks.forResult(null);
    }

    /** The controller's background worker. */
    public static final class Worker {
        public final Executor executor = new SerialExecutor();
    }

    /** Sends the reports on disk; there is no report server here, so none are sent. */
    public static final class ReportSender {
        public Task send(Object settings, SerialExecutor executor) {
            return Tasks.forResult(null);
        }
    }
}
