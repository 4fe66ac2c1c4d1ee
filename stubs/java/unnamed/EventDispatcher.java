/* Stand-in for an SDK event dispatcher (shrunk name): its listeners and their lock. */
package unnamed;

import java.util.ArrayList;

public final class EventDispatcher {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
