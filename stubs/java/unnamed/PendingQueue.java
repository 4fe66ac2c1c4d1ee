/* Stand-in for AndroidX Fragment's special-effects controller (shrunk name): its pending operations. */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final ArrayList items = new ArrayList();
}
