/*
 * Holds two arbitrary values as an immutable, serialisable pair, with equality field by field, a
 * hash that depends on order and a "(first, second)" string.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

    public final Object first;

    public final Object second;

    public Pair2(Object value1, Object value2) {
        this.first = value1;
        this.second = value2;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // Only another Pair2 can be equal, and both of its parts are compared through
        // ObjectsUtil.areEqual.
        if(!(o instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2)o;
        if(!ObjectsUtil.areEqual(this.first, other.first)) {
            return false;
        }
        if(!ObjectsUtil.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int secondHash = 0;
        Object firstValue = this.first;
        // A null part hashes as 0.
        int firstHash = firstValue == null ? 0 : firstValue.hashCode();
        Object secondValue = this.second;
        if(secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        // Computes 31 times the first hash plus the second hash: hashes 2 and 3 give 65, while
        // swapping them gives 3*31+2 = 95.
        return secondHash + firstHash * 0x1F;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
