/*
 * Holds one InstanceStore and one EventLogger, created once at class initialization.
 */
package unnamed;

public abstract class SharedInstances {
    public static final InstanceStore sharedStore = new InstanceStore();
    public static final EventLogger sharedFactory = new EventLogger(29);
}
