/* Stand-in for Crashlytics' middle-out stack trace trimmer (shrunk): keeps the frames at both ends. */
package unnamed;

import java.util.Arrays;

public final class FallbackFilter {
    private final int keep;

    public FallbackFilter(int keep) {
        this.keep = keep;
    }

    public StackTraceElement[] filterStackTrace(StackTraceElement[] trace) {
        if (trace.length <= keep) {
            return trace;
        }
        StackTraceElement[] out = Arrays.copyOf(trace, keep);
        System.arraycopy(trace, trace.length - keep / 2, out, keep - keep / 2, keep / 2);
        return out;
    }
}
