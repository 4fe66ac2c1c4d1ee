/*
 * Static shared state: a value holder seeded at load, a lock object, and a lazily set volatile
 * instance.
 */
package unnamed;

public abstract class SharedState {
    public static final ValueHolder sharedHolder = new ValueHolder(HolderSeed.initialValue());
    public static final Object lock = new Object();
    public static volatile Providers instance = null;
}
