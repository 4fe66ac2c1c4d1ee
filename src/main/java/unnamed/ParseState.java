/*
 * Bundles a CoroutineContext with two parallel arrays of one fixed size and a cursor index that
 * starts at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ParseState {
    public int index;
    public final CoroutineContext owner;
    public final Object[] values;
    public final CoroutineContext.Element[] entries;

    public ParseState(int size, CoroutineContext owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.entries = new CoroutineContext.Element[size];
    }
}
