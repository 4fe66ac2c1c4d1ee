/*
 * Hands out reusable slots from a growable array under the object's lock, and takes them back.
 * size counts live slots and index marks where the next search starts, so allocate and release
 * must be called in pairs. An optional SubscriptionCountFlow, created on demand by
 * ensureSharedFlow, mirrors size. It is adjusted by +1 or -1 after each change, outside the lock.
 * release also resumes any continuations the freed slot hands back.
 */
package unnamed;

import java.util.Arrays;

public abstract class ConcurrentSlotPool {
    public PoolSlot[] slots;
    public int size;
    public int index;
    public SubscriptionCountFlow subscriptionCount;

    public abstract PoolSlot newSlot();

    public abstract PoolSlot[] newSlotArray();

    /**
     * Creates the counting flow at most once, seeded with the current size. After that, the
     * increments from allocate and release keep it equal to the number of live slots.
     */
    public final SubscriptionCountFlow ensureSharedFlow() {
        synchronized (this) {
            SubscriptionCountFlow mutableSharedFlowValid1 = this.subscriptionCount;
            if (mutableSharedFlowValid1 == null) {
                int sizeCopy = this.size;
                OverflowStrategy onBufferOverflow = OverflowStrategy.DROP_OLDEST;
                SubscriptionCountFlow mutableSharedFlowValid2 = new SubscriptionCountFlow(1, Integer.MAX_VALUE, onBufferOverflow);
                mutableSharedFlowValid2.setInitial(sizeCopy);
                this.subscriptionCount = mutableSharedFlowValid2;

                return mutableSharedFlowValid2;

            }

            return mutableSharedFlowValid1;

        }

    }

    public final PoolSlot allocate() {
        PoolSlot slot;
        PoolSlot[] currentSlots;
        SubscriptionCountFlow mutableSharedFlowValid;
        synchronized (this) {
            // The first call builds the array from newSlotArray. When every entry is in use (size
            // equals length) the array doubles, for example from 4 to 8, and existing slots keep
            // their positions.
            if ((currentSlots = this.slots) == null) {
                currentSlots = newSlotArray();
                this.slots = currentSlots;
            } else if (this.size >= currentSlots.length) {
                PoolSlot[] newSlots = Arrays.copyOf(currentSlots, currentSlots.length * 2);
                this.slots = newSlots;
                currentSlots = newSlots;
            }
            int current = this.index;
            // Scans circularly from index, creating missing slots on the way, until one slot's
            // allocateIn accepts this pool. The growth step above leaves at least one index beyond
            // the live count to try.
            do {
                slot = currentSlots[current];
                if (slot == null) {
                    slot = newSlot();
                    currentSlots[current] = slot;
                }

                current++;
                if (current >= currentSlots.length) {
                    current = 0;
                }

            } while (!slot.allocateIn(this));
            // The next search starts just past the slot that was taken. With 8 entries, taking
            // slot 7 sets index back to 0.
            this.index = current;
            this.size++;
            mutableSharedFlowValid = this.subscriptionCount;
        }
        // The flow is read inside the lock but updated after it is released, so listeners never
        // run while the pool is locked.
        if (mutableSharedFlowValid != null) {
            mutableSharedFlowValid.increment(1);
        }
        return slot;
    }

    public final void release(PoolSlot slot) {

        SubscriptionCountFlow mutableSharedFlowValid;
        Continuation2[] continuations;
        synchronized (this) {
            this.size--;
            mutableSharedFlowValid = this.subscriptionCount;
            // Once the pool is empty, the next allocate scans from the start again.
            if (this.size == 0) {
                this.index = 0;
            }

            slot.getClass();
            // freeFrom detaches the slot and returns continuations to wake. They are resumed
            // below, outside the lock, and null entries are skipped.
            continuations = slot.freeFrom(this);
        }
        int lenCon = continuations.length;
        for (int i = 0; i < lenCon; i++) {
            Continuation2 cont = continuations[i];
            if (cont != null) {
                cont.resumeWith(Unit.INSTANCE);
            }
        }
        if (mutableSharedFlowValid != null) {
            mutableSharedFlowValid.increment(-1);
        }
    }
}
