/*
 * Release handle for a waiter parked in a slot of a SharedBuffer, recording the slot's absolute
 * position, the item and the resume callback. dequeue clears that slot under the buffer's lock and
 * then asks the buffer to clean up.
 */
package unnamed;

public final class BufferSlotRelease implements ReleaseHandle {
    public final SharedBuffer queue;
    public final long position;
    public final Object item;
    public final ResumeCallback callback;

    public BufferSlotRelease(SharedBuffer queue, long position, Object item, ResumeCallback callback) {
        this.queue = queue;
        this.position = position;
        this.item = item;
        this.callback = callback;
    }

    // Empties this waiter's slot if it is still in the buffer and still holds this waiter
    @Override // unnamed.ReleaseHandle
    public final void dequeue() {
        synchronized (this.queue) {
            // A position below the head index has already been consumed, so there is nothing left
            // to remove.
            if (this.position < this.queue.headIndex()) {
                return;
            }
            Object[] slots = this.queue.buffer;
            slots.getClass();
            long j = this.position;
            // Masking by length minus one wraps the absolute position into the array; with 8
            // slots, position 13 maps to index 5.
            if (slots[((int) j) & (slots.length - 1)] != this) {
                return;
            }
            BufferSlots.setSlot(slots, j, BufferSlots.EMPTY);
            this.queue.cleanUp();
        }
    }
}
