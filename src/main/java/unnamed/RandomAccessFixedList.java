/*
 * Marks the fixed-size list base as RandomAccess, signalling to generic algorithms that indexed
 * access is fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessFixedList extends AbstractFixedList implements RandomAccess {}
