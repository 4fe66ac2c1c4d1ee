/*
 * Immutable list over an array and a length, where only the first length slots are elements. The
 * array is shared rather than copied: internalArray returns it directly with bounds 0 and length,
 * so a write to that array would show through the list.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {

    /**
     * The empty list.
     */
    public static final ImmutableObjectList EMPTY =
            new ImmutableObjectList(new Object[0], 0);

    /**
     * The empty immutable iterator
     */
    public static final IndexedIterator EMPTY_ITERATOR =
            new IndexedIterator(EMPTY, 0);

    public final transient Object[] elements;
    public final transient int length;


    @Override
    public final Object get(final int index) {
        // Indexes must lie in 0..length-1, so slots past length are unreachable even when the
        // array is longer. A null element makes get throw NullPointerException.
        RangeChecks.checkElementIndex(index, length);
        Object obj = elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int copyIntoArray(final Object[] dest) {
        // dest must have at least length slots, or arraycopy throws. The return value is the
        // number of elements copied, for example 3 for a three-element list.
        System.arraycopy(elements, 0, dest, 0, length);
        return length;
    }

    /**
     * The array is kept, not copied, and may be longer than length.
     */
    public ImmutableObjectList(Object[] elements, int length){
        super(1);
        this.elements = elements;
        this.length = length;
    }
}
