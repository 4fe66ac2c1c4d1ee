/*
 * Models an inclusive range of chars with step 1 that can be iterated and compared by value. The
 * constructor takes start as given and derives end through RangeChecks.progressionLastElement.
 * equals, hashCode and isEmpty treat a range whose start sorts after its end as empty, and treat
 * all empty ranges as one value.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements MappedMarker, Iterable {

    @Override
    public Iterator iterator() {
        return new CharRangeIterator(this.start, this.end, this.step);
    }

    public CharRange(char c, char c2) {
        start = c;
        end = (char) RangeChecks.progressionLastElement(c, c2, 1);
        step = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            // Any two empty ranges are equal whatever their bounds, so b..a equals z..y.
            if (isEmpty() && ((CharRange) obj).isEmpty()) {
                return true;
            }
            final CharRange range = (CharRange) obj;
            return start == range.start && end == range.end;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1 so hashCode agrees with equals; a..c hashes to 31*97+99 =
        // 3106.
        return isEmpty() ? - 1 : 31 * start + end;
    }

    @Override
    public final String toString() {
        return String.format("%s..%s", new Object[]{start, end});
    }

    public final char start;
    public final char end;
    public final int step;

    public final boolean isEmpty() {
        // A one-char range such as a..a is not empty, since start equals end.
        return ObjectsUtil.compare(start, end) > 0;
    }

    static {
        new CharRange((char) 1, (char) 0);
    }
}
