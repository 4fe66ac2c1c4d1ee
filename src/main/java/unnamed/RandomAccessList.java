/*
 * Abstract modifiable list marked RandomAccess, signalling that indexed access is fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends ModifiableList implements RandomAccess {
}
