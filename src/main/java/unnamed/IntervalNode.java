/*
 * Holds an int range with a mutable low bound and a fixed high bound, plus a children map and a
 * next link.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
    public final HashMap children = new HashMap(0);
    public int low;
    public final int high;
    public IntervalNode next;

    public IntervalNode(int low2, int high2) {
        // Rejects a low bound above the high bound; equal bounds pass.
        if (low2 > high2) {
            ExceptionLogger.fail();
            throw null;
        }
        this.low = low2;
        this.high = high2;
        this.next = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        // The capacity is the digit count plus 4 for "Node"; identity hash 12345 gives
        // "Node12345", which is 9 characters.
        return new StringBuilder(length + 4).append("Node").append(identityHashCode).toString();
    }
}
