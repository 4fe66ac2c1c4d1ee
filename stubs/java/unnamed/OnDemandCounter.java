/* Stand-in for Crashlytics' on-demand report counter (shrunk name): the reports dropped so far. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class OnDemandCounter {
    public final AtomicInteger droppedCount = new AtomicInteger();
}
