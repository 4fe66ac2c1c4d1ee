/*
 * Immutable set of exactly one element, answering size, membership, hashing and iteration directly
 * from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends FrozenSet {
    public final transient Object element;

    public SingleElementSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // The caller must pass an array of length at least one; the return value is the number of
        // slots written.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final FrozenList createAsList() {
        Object[] elements = {this.element};
        for (int i = 0; i < 1; i++) {
            if (elements[i] == null) {
                com.facebook.appevents.l.n(TextUtil.withNumber(i, "at index "));
                return null;
            }
        }
        return FrozenList.fromArray(elements, 1);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, which matches the set rule that a set's hash is the sum of
        // its elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // An element that prints as a gives [a].
        return StringConcat.join("[", this.element.toString(), "]");
    }
}
