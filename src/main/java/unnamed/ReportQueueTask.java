/*
 * Consumer that takes a run directory name and logs it for the session. On Android 9 (API 28) and
 * later, it hands the name, the session ID and sessionData.sequence to the controller's native
 * handler as a QueueRunCallable.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.function.Consumer;

public final class ReportQueueTask implements Consumer {
    public final ReportController controller;
    public final String sessionId;
    public final SessionInfo sessionData;

    public ReportQueueTask(ReportController controller, String sessionId, SessionInfo sessionData) {
        this.controller = controller;
        this.sessionId = sessionId;
        this.sessionData = sessionData;
    }

    @Override
    public final void accept(Object obj) {
        String runDir = (String)obj;
        ReportController ctr = this.controller;
        String sesId = this.sessionId;
        Log.i("FirebaseCrashlytics", "Queueing " + runDir + " for upload for session: " + sesId, null);
        int eventSeq = this.sessionData.sequence;
        // Application.getProcessName exists only from API 28, so on older devices the task just
        // logs and skips queueing.
        if (Build.VERSION.SDK_INT >= 28) {
            NativeHandler nativeComp0 = (NativeHandler) ctr.nativeHandler;
            Context nativeCtx0 = (Context) nativeComp0.context;
            String procName = Application.getProcessName();
            // processName from ApplicationInfo may be null, and then the package name is compared
            // instead.
            String packageName = nativeCtx0.getApplicationInfo().processName;
            // Only queue from the main application process
            boolean procMatch = procName.equals((packageName != null) ? packageName : nativeCtx0.getPackageName());
            // On a match, the callSync result is cast to Boolean and getClass makes a null result
            // throw; the value is not otherwise used.
            if (procMatch) {
                ((Boolean) nativeComp0.callSync(new QueueRunCallable(nativeComp0, runDir, sesId, eventSeq))).getClass();
            }
            return;
        }
    }
}
