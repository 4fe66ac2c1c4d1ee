/*
 * Read-only list over the first length slots of a backing array, starting at offset 0; EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArray extends BaseImmutableList {
	public static final ImmutableArray EMPTY;
	public final transient Object[] elements;
	public final transient int length;

	static {
		EMPTY = new ImmutableArray(new Object[0], 0);
	}

	/**
	 * The array is stored with no copy made here, so later writes to it show through this list.
	 */
	public ImmutableArray(Object[] elements, int length) {
		super(2);
		this.elements = elements;
		this.length = length;
	}

	@Override
	public final Object get(int index) {
		// The index must lie in [0, length); a null slot then makes get throw
		// NullPointerException.
		Preconditions2.checkElementIndex(index, this.length);
		Object element = this.elements[index];
		Objects.requireNonNull(element);
		return element;
	}

	@Override
	public final int copyInto(Object[] dest) {
		Object[] source = this.elements;
		int count = this.length;
		// dest needs at least length slots.
		System.arraycopy(source, 0, dest, 0, count);
		return count;
	}

	@Override
	public final int getLength() {
		return this.length;
	}

	@Override
	public final int getOffset() {
		return 0;
	}

	@Override
	public final Object[] getArray() {
		return this.elements;
	}

	@Override
	public final int size() {
		return this.length;
	}
}
