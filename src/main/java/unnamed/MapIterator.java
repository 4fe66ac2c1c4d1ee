/*
 * Iterates the entries of four map types that keep some entries in an indexed store and the rest
 * in an overflow map. The mode picks the type: 0 is SortedArrayMap, 1 is SortedListMap, 2 is
 * FieldMap and any other value is FixedArrayMap. index walks the indexed part first. Past its end,
 * entries come from an iterator over the overflow entry set that is created on first use.
 * canRemove allows one remove per next. Removing an indexed entry steps index back so that the
 * entry shifted into the freed slot comes next.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapIterator implements Iterator {
    /**
     * Set by next and cleared by remove, so remove succeeds at most once per next call.
     */
    public boolean canRemove;
    /**
     * The overflow iterator, created once and never reset, so the overflow is walked only once per
     * MapIterator.
     */
    public Iterator delegate;
    public final int mode;
    public final AbstractMap source;
    /**
     * Position of the last entry returned. It is -1 before the first next and at or beyond the
     * indexed count once overflow entries are being returned.
     */
    public int index;

    /**
     * Mode 2 is fixed for FieldMap sources.
     */
    public MapIterator(FieldMap source) {
        this.mode = 2;
        Objects.requireNonNull(source);
        this.source = source;
        this.index = -1;
    }

    /**
     * Used by modes 0 and 1. Any mode other than 0 casts the source to SortedListMap.
     */
    public Iterator getLinkedEntryIterator() {
        switch (this.mode) {
            case 0:
                if (this.delegate == null) {
                    this.delegate = ((SortedArrayMap) this.source).overflow.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((SortedListMap) this.source).overflow.entrySet().iterator();
                }
                return this.delegate;
        }
    }

    /**
     * Used by modes 2 and 3. Any mode other than 2 casts the source to FixedArrayMap.
     */
    public Iterator getHashEntryIterator() {
        switch (this.mode) {
            case 2:
                if (this.delegate == null) {
                    this.delegate = ((FieldMap) this.source).overflow.entrySet().iterator();
                }
                return this.delegate;
            default:
                if (this.delegate == null) {
                    this.delegate = ((FixedArrayMap) this.source).overflow.entrySet().iterator();
                }
                return this.delegate;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                SortedArrayMap map = (SortedArrayMap) this.source;
                // This is true while indexed entries remain. After that, it depends on the
                // overflow, and the isEmpty check short-circuits so no iterator is created for an
                // empty overflow.
                return (this.index + 1 < map.entryList.size()) || !map.overflow.isEmpty() && getLinkedEntryIterator().hasNext();
            }
            case 1: {
                SortedListMap map = (SortedListMap) this.source;
                return (this.index + 1 < map.entryList.size()) || !map.overflow.isEmpty() && getLinkedEntryIterator().hasNext();
            }
            case 2: {
                FieldMap map = (FieldMap) this.source;
                return (this.index + 1 < map.count) || !map.overflow.isEmpty() && getHashEntryIterator().hasNext();
            }
            default: {
                FixedArrayMap map = (FixedArrayMap) this.source;
                return (this.index + 1 < map.count) || !map.overflow.isEmpty() && getHashEntryIterator().hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                this.canRemove = true;
                // index keeps growing even past the indexed part, so remove can later tell that
                // the last entry came from the overflow.
                int pos = ++this.index;
                SortedArrayMap map = (SortedArrayMap) this.source;
                return pos < map.entryList.size() ? (Map.Entry) map.entryList.get(this.index) : (Map.Entry) getLinkedEntryIterator().next();
            }
            case 1: {
                this.canRemove = true;
                int pos = ++this.index;
                SortedListMap map = (SortedListMap) this.source;
                return pos < map.entryList.size() ? (Map.Entry) map.entryList.get(this.index) : (Map.Entry) getLinkedEntryIterator().next();
            }
            case 2: {
                this.canRemove = true;
                int pos = this.index + 1;
                this.index = pos;
                FieldMap map = (FieldMap) this.source;
                // The FieldMap entries array is read directly, bounded by count rather than by the
                // array length.
                return pos < map.count ? (FieldMapEntry) map.entries[pos] : (Map.Entry) getHashEntryIterator().next();
            }
            default: {
                this.canRemove = true;
                int pos = this.index + 1;
                this.index = pos;
                FixedArrayMap map = (FixedArrayMap) this.source;
                return pos < map.count ? (ArrayMapEntry) map.entries[pos] : (Map.Entry) getHashEntryIterator().next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                SortedArrayMap map = (SortedArrayMap) this.source;
                if (this.canRemove) {
                    this.canRemove = false;
                    int result = SortedArrayMap.DEFAULT_CAPACITY;
                    map.checkMutable();
                    if (this.index < map.entryList.size()) {
                        // The post-decrement removes at the current slot and then steps back. With
                        // index 2 removed, index becomes 1, and the next call to next raises it to
                        // 2 again, returning the entry that shifted down.
                        map.removeArrayEntryAt(this.index--);
                    } else {
                        // An entry served from the overflow is removed through the same overflow
                        // iterator that returned it.
                        getLinkedEntryIterator().remove();
                    }
                } else {
                    Errors.failState("remove() was called before next()");
                }
                return;
            }
            case 1: {
                SortedListMap map = (SortedListMap) this.source;
                if (this.canRemove) {
                    this.canRemove = false;
                    int result = SortedListMap.DEFAULT_CAPACITY;
                    map.checkMutable();
                    if (this.index < map.entryList.size()) {
                        map.removeArrayEntryAt(this.index--);
                    } else {
                        getLinkedEntryIterator().remove();
                    }
                } else {
                    Errors.failState("remove() was called before next()");
                }
                return;
            }
            case 2:
                if (this.canRemove) {
                    this.canRemove = false;
                    FieldMap mapInstance = (FieldMap) this.source;
                    int result = FieldMap.DEFAULT_CAPACITY;
                    mapInstance.checkMutable();
                    int position = this.index;
                    if (position < mapInstance.count) {
                        this.index = position - 1;
                        mapInstance.checkMutable();
                        Object[] entryListRef = mapInstance.entries;
                        Object keyAtIndex = ((FieldMapEntry) entryListRef[position]).key;
                        // This closes the gap left by the removed entry. With count 5 and position
                        // 1, entries 2 to 4 move to slots 1 to 3 and count drops to 4.
                        System.arraycopy(entryListRef, position + 1, entryListRef, position, mapInstance.count - position - 1);
                        mapInstance.count--;
                        // If the overflow has entries, its first one is moved into the freed last
                        // array slot, which keeps the array filled ahead of the overflow.
                        if (!mapInstance.overflow.isEmpty()) {
                            Iterator linkedIterator = mapInstance.mutableOverflow().entrySet().iterator();
                            Object[] entryListArray = mapInstance.entries;
                            int size = mapInstance.count;
                            Map.Entry firstEntry = (Map.Entry) linkedIterator.next();
                            // Only an overflow entry with a null key is moved. Otherwise l.p is
                            // called and nothing moves.
                            if (firstEntry.getKey() == null) {
                                Object firstValue = firstEntry.getValue();
                                entryListArray[size] = new FieldMapEntry(mapInstance, firstValue);
                                mapInstance.count++;
                                linkedIterator.remove();
                            } else {
                                com.facebook.appevents.l.p();
                            }
                        }
                    } else {
                        // Past the indexed count, the last entry came from the overflow iterator,
                        // so that iterator removes it.
                        getHashEntryIterator().remove();
                    }
                } else {
                    // Calling remove before any next, or twice after one next, ends up here.
                    Errors.failState("remove() was called before next()");
                }
                return;
            default:
                if (this.canRemove) {
                    this.canRemove = false;
                    FixedArrayMap mapInstance = (FixedArrayMap) this.source;
                    int result = FixedArrayMap.DEFAULT_CAPACITY;
                    mapInstance.checkMutable();
                    int position = this.index;
                    if (position < mapInstance.count) {
                        this.index = position - 1;
                        mapInstance.removeArrayEntryAt(position);
                    } else {
                        getHashEntryIterator().remove();
                    }
                } else {
                    Errors.failState("remove() was called before next()");
                }
                return;
        }
    }

    /**
     * The mode is not checked against the source's real type, so a mismatch throws
     * ClassCastException on first use.
     */
    public MapIterator(AbstractMap source, int mode) {
        this.mode = mode;
        this.source = source;
        this.index = -1;
    }

    /**
     * Mode 3 is fixed for FixedArrayMap sources, which every method reaches through its default
     * branch.
     */
    public MapIterator(FixedArrayMap source) {
        this.mode = 3;
        Objects.requireNonNull(source);
        this.source = source;
        this.index = -1;
    }
}
