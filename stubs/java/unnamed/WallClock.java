/* Stand-in for Firebase's component runtime (shrunk, renamed): a wall clock (kind switch of time sources). */
package unnamed;

public class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
