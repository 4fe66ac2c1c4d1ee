/* Stand-in for UMP's event reporter (shrunk name): queues each reported event. */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class EventReporter {
    public final ThreadLocal<Queue> pendingEvents = ThreadLocal.withInitial(ArrayDeque::new);

    public void report(Queue queue, int event, int stage, String message) {
        queue.add(event + ":" + stage + (message == null ? "" : ":" + message));
    }
}
