/*
 * Collects objects in a growable Object array and hands them out as an ImmutableArrayList. The
 * same fields also serve the Builder animation callbacks, where elements is cast to an
 * ActionBarContextView. The shared flag records that the current array has been passed to build,
 * so the next add writes into a fresh copy instead of that array.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.Arrays;

public final class ArrayBuilder implements Builder {
    public Object elements;
    public int size;
    public boolean shared;

    public ArrayBuilder() {
        this.elements = new Object[4];
        this.size = 0;
    }

    public void add(Object element) {
        // getClass throws NullPointerException on a null element, so a null is rejected before any
        // state changes.
        element.getClass();
        int oldCapacity = ((Object[])this.elements).length;
        int minCapacity = this.size + 1;
        // minCapacity turns negative only when size is already Integer.MAX_VALUE and the increment
        // overflows.
        if(minCapacity < 0) {
            Errors.fail("cannot store more than Integer.MAX_VALUE elements");
            return;
        }

        int newCapacity = oldCapacity;
        if(minCapacity > oldCapacity) {
            // Grows by about one and a half times plus one. Capacity 4 becomes 4 + 2 + 1 = 7, and
            // 7 becomes 7 + 3 + 1 = 11.
            newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if(newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(this.size);
                newCapacity += newCapacity;
            }

            // Growth that overflowed to a negative value is clamped to Integer.MAX_VALUE.
            if(newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
        }

        // The array is copied on growth, and also when it was handed to a built list, even if
        // there is spare room.
        if(newCapacity > oldCapacity || this.shared) {
            this.elements = Arrays.copyOf((Object[])this.elements, newCapacity);
            this.shared = false;
        }

        ((Object[])this.elements)[this.size++] = element;
    }

    public ImmutableArrayList build() {
        // From here on, the next add must copy the array. An empty builder returns the EMPTY
        // constant instead of a new list.
        this.shared = true;
        Object[] elements = (Object[]) this.elements;
        int size = this.size;
        int flags = ImmutableListBase.flags;
        if (size == 0) {
            return ImmutableArrayList.EMPTY;
        }
        return new ImmutableArrayList(elements, size);
    }

    @Override
    public void onAnimationCancel() {
        this.shared = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView)this.elements);
        this.shared = false;
    }

    @Override
    public void onAnimationEnd() {
        // Here shared doubles as a cancel flag. onAnimationCancel sets it and onAnimationStart
        // clears it, so after a cancel the end callback skips clearing f and calling b with size.
        if(!this.shared) {
            ActionBarContextView view = (ActionBarContextView)this.elements;
            view.f = null;
            ActionBarContextView.b(view, this.size);
        }

    }

    /**
     * elements stays null here, so it must be assigned before add or build is used.
     */
    public ArrayBuilder(int unused) {
    }
}
