/* Stand-in for Firebase's component runtime (shrunk, renamed): an uptime clock (kind switch of time sources). */
package unnamed;

public class UptimeClock {
    public final int kind;

    public UptimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
