/*
 * putZero sets a key to 0.0 under this object's lock, replacing any earlier value.
 */
package unnamed;

import java.util.HashMap;

public final class SyncDoubleStore {
    public final HashMap values = new HashMap();

    public final synchronized void putZero(String str) {
        this.values.put(str, Double.valueOf(0.0d));
    }
}
