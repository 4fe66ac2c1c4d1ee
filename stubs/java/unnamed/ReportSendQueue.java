/* Stand-in for Crashlytics' report send queue (shrunk name): sends a report and paces the sends. */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReportSendQueue {
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();
    public final double ratePerMinute;
    public final double base;
    private int step;

    public ReportSendQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public void sendReport(SessionReport report, TaskCompletionSource source) {
        step++;
        source.trySetResult(report);
    }

    public int calcStep() {
        return step;
    }
}
