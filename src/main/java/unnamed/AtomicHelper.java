/*
 * Implements compare-and-set and get-and-set on a Holder's listeners, value and waiters fields. It
 * does this by locking on the holder itself, so each check-and-write is atomic against the other
 * methods here that lock the same holder. The get-and-set methods swap in a TOMBSTONE marker and
 * return what was there before. putNext and putThread write Node2 fields directly, without any
 * lock.
 */
package unnamed;

public final class AtomicHelper extends AtomicHelperBase {
    @Override
    public final boolean casListeners(Holder holder, State expected, State update) {
        synchronized(holder) {
            // The comparison is by reference, not equals, so an equal but distinct object fails
            // the exchange.
            if(holder.listeners == expected) {
                holder.listeners = update;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(Holder holder, Object expected, Object update) {
        synchronized(holder) {
            if(holder.value == expected) {
                holder.value = update;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(Holder holder, Node2 expected, Node2 update) {
        synchronized(holder) {
            if(holder.waiters == expected) {
                holder.waiters = update;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final State gasListeners(Holder holder) {
        State tombstone = State.TOMBSTONE;
        State previous;
        synchronized(holder) {
            previous = holder.listeners;
            // Once TOMBSTONE is in place, the field is left alone, so a second call returns
            // TOMBSTONE rather than the earlier list.
            if(previous != tombstone) {
                holder.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final Node2 gasWaiters(Holder holder) {
        Node2 tombstone = Node2.TOMBSTONE;
        Node2 previous;
        synchronized(holder) {
            previous = holder.waiters;
            if(previous != tombstone) {
                holder.waiters = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final void putNext(Node2 node, Node2 next) {
        // These are plain field writes, unlike the holder operations above, which all run under
        // the holder lock.
        node.next = next;
    }

    @Override
    public final void putThread(Node2 node, Thread thread) {
        node.thread = thread;
    }
}
