/*
 * Orders items by priority and breaks ties by creation order.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class PrioritizedItem implements Comparable {
    public static final AtomicLong SEQUENCE_COUNTER = new AtomicLong();
    public final long sequenceNumber = SEQUENCE_COUNTER.getAndIncrement();
    public final k73 priority;

    public PrioritizedItem(k73 priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(Object o) {
        PrioritizedItem other = (PrioritizedItem) o;
        k73 thisPriority = this.priority;
        k73 otherPriority = other.priority;
        int comparison = thisPriority.compareTo(otherPriority);
        if (comparison == 0 && other != this) {
            // Equal priorities fall back to the global sequence number, so the older item sorts
            // first: sequence 3 against 7 gives -1, and 7 against 3 gives 1.
            return sequenceNumber < other.sequenceNumber ? (byte) -1 : 1;
        }
        return comparison;
    }
}
