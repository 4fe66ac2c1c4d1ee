/*
 * Declares boolean appending and capacity reservation for a modifiable, random-access list.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BooleanList extends ModifiableList implements RandomAccess {
    public abstract void addBoolean(boolean value);

    public abstract void ensureCapacity(int i);
}
