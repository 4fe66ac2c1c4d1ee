/*
 * Stand-in for AndroidX's LiveData (shrunk name): the pending value posted from another thread,
 * the value set on the main thread, and its version, which counts the values set.
 */
package unnamed;

public class LiveDataStore {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private Object value;
    private int version;

    public void setValue(Object value) {
        this.value = value;
        version++;
    }

    public int getVersion() {
        return version;
    }
}
