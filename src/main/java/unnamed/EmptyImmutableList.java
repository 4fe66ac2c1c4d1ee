/*
 * A list with size 0 whose internal array range is 0 to 0. EMPTY is the shared instance, built on
 * a zero-length array.
 */
package unnamed;

import java.util.Objects;

/**
* An empty immutable list.
*/
public final class EmptyImmutableList extends ImmutableList<Object> {
    public static final EmptyImmutableList EMPTY;

    public final transient Object[] elements;

    static {
        EMPTY = new EmptyImmutableList(new Object[0]);
    }

    public EmptyImmutableList(Object[] elements) {
        super(0);
        this.elements = elements;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Copies zero elements and returns 0, leaving the array unchanged.
        System.arraycopy(this.elements, 0, array, 0, 0);
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against a size of 0 before the array is read.
        Preconditions.checkIndex(index, 0);
        return Objects.requireNonNull(this.elements[index]);
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }
}
