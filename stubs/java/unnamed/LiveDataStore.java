/*
 * Stand-in for AndroidX's LiveData (shrunk name): the pending value posted from another thread
 * and the value set on the main thread; its version counts the values set (VersionedObserver).
 */
package unnamed;

public class LiveDataStore {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private Object value;
    private int version = -1;

    public void setValue(Object value) {
        this.value = value;
        this.version++;
    }

    public int getVersion() {
        return this.version;
    }
}
