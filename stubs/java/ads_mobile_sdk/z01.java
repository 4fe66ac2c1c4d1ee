/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): the SDK's process-wide entry
 * state, its shared instance, a start-up flag, the holder of its component graph and the graph
 * accessor. */
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z01 {
    public static final z01 a = new z01();
    public static final AtomicBoolean d = new AtomicBoolean(false);
    public static final wo b = new wo();

    public static Object a() {
        synchronized (b) {
            return b.a;
        }
    }
}
