/*
 * An array-backed list in which the first size slots of elements hold the list and any further
 * slots are spare capacity. Mutators call ensureMutable from the base class before changing
 * anything, then bump modCount. Indexed access goes through checkIndex. EMPTY is frozen and shares
 * a zero-length array, and copyWithCapacity produces an editable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class MutableObjectArrayList extends BaseMutableList implements RandomAccess {

    public static final Object[]               EMPTY_ARRAY;
    public static final MutableObjectArrayList EMPTY;
    /**
     * Only indices below size hold list elements. The array length is the current capacity.
     */
    public              Object[]               elements;
    public              int                    size;

    static {
        EMPTY_ARRAY = new Object[0];
        EMPTY = new MutableObjectArrayList(EMPTY_ARRAY, 0, false);
    }

    public MutableObjectArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        elements = array;
        this.size = size;
    }

    public final void add(int index, Object object) {
        ensureMutable();
        // The index may equal size, which appends. For example, size 3 accepts 0 through 3.
        if (index >= 0 && index <= size) {
            // With spare room, the elements from index onward shift right by one in place. When
            // the array is full, a larger one is built, copying the prefix and shifting the suffix
            // in one pass.
            if (size < elements.length) {
                System.arraycopy(elements, index, elements, index + 1, size - index);
            } else {
                Object[] grown = new Object[Util.grow(elements.length, 3, 2, 1, 10)];
                System.arraycopy(elements, 0, grown, 0, index);
                System.arraycopy(elements, index, grown, index + 1, size - index);
                elements = grown;
            }

            elements[index] = object;
            ++size;
            ++modCount;
        } else {
            Exceptions.indexOutOfBounds(Util.concat(index, "Index:", size, ", Size:"));
        }
    }

    /**
     * Accepts 0 to size-1. For example, size 2 rejects both 2 and -1.
     */
    public final void checkIndex(int n) {
        if (n < 0 || n >= size) {
            Exceptions.indexOutOfBounds(Util.concat(n, "Index:", size, ", Size:"));
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof List)) {
            return false;
        }

        // A list without RandomAccess is left to the base class comparison. Random-access lists
        // are compared by index below.
        if (!(object instanceof RandomAccess)) {
            return super.equals(object);
        }

        List otherList = (List) object;
        int  count = size;

        if (count != otherList.size()) {
            return false;
        }

        // Another instance of this class is read straight from its backing array, skipping get and
        // its index check.
        if (object instanceof MutableObjectArrayList) {
            MutableObjectArrayList other = (MutableObjectArrayList) object;

            for (int i = 0; i < count; ++i) {
                if (!elements[i].equals(other.elements[i])) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < count; ++i) {
                if (!elements[i].equals(otherList.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    public final int hashCode() {
        int hash = 1;

        for (int i = 0; i < size; ++i) {
            // Uses the same 31-based formula as List.hashCode, so equal lists of other kinds hash
            // alike. For example, elements hashing 2 then 5 give (31+2)*31+5=1028.
            hash = hash * 31 + elements[i].hashCode();
        }

        return hash;
    }

    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object removed = elements[index];
        // The tail shifts left only when the removed element is not the last one. Removing the
        // last element just lowers size.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }

        --size;
        ++modCount;
        return removed;
    }

    public final Object set(int index, Object value) {
        ensureMutable();
        checkIndex(index);
        Object previous = elements[index];
        elements[index] = value;
        ++modCount;
        return previous;
    }

    public final int size() {
        return size;
    }

    @Override
    public final CopyableList copyWithCapacity(int capacity) {
        // Capacity must be at least size so that no element is lost. Capacity 0 is only reachable
        // when the list is empty, and it reuses the shared empty array. A smaller capacity is
        // reported through Checks.invalidArgument.
        if (capacity >= size) {
            return new MutableObjectArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(elements, capacity), size, true);
        }
        Checks.invalidArgument();
        return null;
    }

    public final boolean add(Object object) {
        ensureMutable();
        // A full array is replaced by a grown copy before appending, so that the write at size has
        // room.
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, Util.grow(elements.length, 3, 2, 1, 10));
        }

        elements[size++] = object;
        ++modCount;
        return true;
    }
}
