/*
 * Reports time since boot in nanoseconds. Kind 0 reads the nanosecond clock directly. Any other
 * kind scales the millisecond clock: 1500 ms becomes 1,500,000,000 ns, so values step in whole
 * milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends AwsRequestMarshaller {
    public final int kind;

    public ElapsedRealtimeClock(int kind) {
        this.kind = kind;
    }

    @Override
    public final long getDuration() {
        switch (kind) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }
}
