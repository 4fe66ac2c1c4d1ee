/*
 * Implements the future-state update operations with plain synchronized blocks instead of atomic
 * instructions. Each compare-and-set holds the lock of the object that owns the field and compares
 * by reference. The get-and-clear methods swap in the EMPTY sentinel and return the old head. The
 * two waiter setters write fields directly, without locking.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends SafeParcelWriter {
    @Override
    public final Listener getAndClearListeners(FutureState fs) {
        Listener listenerEmpty = Listener.EMPTY;
        synchronized (fs) {
            Listener listener = fs.listeners;
            // When the value is already EMPTY the write is skipped. Either way the old head is
            // returned, so a caller with nothing registered gets EMPTY back.
            if (listener != listenerEmpty) {
                fs.listeners = listenerEmpty;
            }
            return listener;
        }
    }

    @Override
    public final Waiter getAndClearWaiters(FutureState fs) {
        Waiter head;
        Waiter waiterEmpty = Waiter.EMPTY;
        synchronized (fs) {
            head = fs.waiters;
            if (head != waiterEmpty) {
                fs.waiters = waiterEmpty;
            }
        }
        // Returned after the lock is released, using the value that was read while it was held.
        return head;
    }

    @Override
    public final void setWaiterNext(Waiter waiter, Waiter waiter2) {
        // A plain field write with no lock, unlike the compare-and-set methods.
        waiter.next = waiter2;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(FutureState fs, Listener expect, Listener listener) {
        synchronized (fs) {
            // The comparison is by identity, so expect must be the exact instance the caller read.
            if (fs.listeners != expect) {
                return false;
            }
            fs.listeners = listener;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureValue fv, Object expect, Object newValue) {
        synchronized (fv) {
            // The comparison uses identity rather than equals. Example: passing an equal but
            // distinct object returns false and leaves value unchanged.
            if (fv.value != expect) {
                return false;
            }
            fv.value = newValue;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureValue fv, Waiter expect, Waiter newValue) {
        synchronized (fv) {
            if (fv.waiters != expect) {
                return false;
            }
            fv.waiters = newValue;
            return true;
        }
    }
}
