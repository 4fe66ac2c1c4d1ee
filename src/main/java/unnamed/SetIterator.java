/*
 * Iterates one of two set views, chosen by kind. Kind 0 walks the keys of the PackedKeyTable that
 * owns a MapKeySet, and any other kind walks a slice of an ArrayRangeView's backing array. index
 * counts the elements returned so far, and neither kind supports remove.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class SetIterator implements Iterator {
    public final int kind;
    public final AbstractSet set;
    public int index;

    public SetIterator(AbstractSet set, int kind) {
        this.kind = kind;
        this.set = set;
        this.index = 0;
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        switch(this.kind) {
            case 0:
                PackedKeyTable table = (PackedKeyTable) ((MapKeySet) this.set).owner;
                return this.index < table.count;
            default:
                ArrayRangeView set = (ArrayRangeView) this.set;
                // Yields length() - offset() elements. For example, offset 2 and length 5 give
                // three elements.
                return this.index < set.length() - set.offset() ? true : false;
        }
    }

    @Override  // java.util.Iterator
    public final Object next() {
        switch(this.kind) {
            case 0:
                // Entries are read in table order, and an entry of 0x25 masks to 5, so keyAt(5) is
                // returned.
                int position = this.index++;
                PackedKeyTable table = (PackedKeyTable) ((MapKeySet) this.set).owner;
                // the low five bits of an entry select the key
                return table.keyAt(table.entries[position] & 0x1f);
            default:
                ArrayRangeView set = (ArrayRangeView) this.set;
                if(this.index < set.length() - set.offset()) {
                    ObjectArrayStorage list = set.storage;
                    int current = this.index;
                    // Reads from offset onward, so with offset 2 the first call returns array[2].
                    Object value = list.array[set.offset() + current];
                    this.index = current + 1;
                    return value;
                }

                // Past the end, it reports through ErrorReporter and returns null rather than
                // throwing NoSuchElementException.
                ErrorReporter.reportError();
                return null;
        }
    }

    @Override  // java.util.Iterator
    public final void remove() {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
