/*
 * Performs a retrying compare-and-set on one object field through Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CasHelper {
    public CasHelper() {
        super();
    }

    /**
     * Returns true once the swap succeeds. If a swap fails while the field still holds expected
     * (compared by reference), it tries again. It returns false only once a different value is
     * present.
     */
    public static boolean compareAndSetField(final Unsafe unsafe, final FutureValue futureVal, final long offset, final Object expected, final Object newVal) {
        while (true) {
            if (unsafe.compareAndSwapObject(futureVal, offset, expected, newVal)) {
                return true;
            }
            if (unsafe.getObject(futureVal, offset) != expected) {
                return false;
            }
        }
    }
}
