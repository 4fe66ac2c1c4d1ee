/* Stand-in for Firebase's component runtime (shrunk, renamed): the factory of a context-bound value with its two clocks. */
package unnamed;

import android.content.Context;

public class ContextFactory {
    public final int kind;
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;

    public ContextFactory(int kind, Context context, WallClock wallClock, UptimeClock uptimeClock) {
        this.kind = kind;
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
