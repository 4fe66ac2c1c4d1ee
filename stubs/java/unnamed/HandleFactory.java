/* Stand-in for WorkManager's constraint-listening start (shrunk name): a handle for the work. */
package unnamed;

public final class HandleFactory {
    public static Handle create(Object constraintsTracker, WorkSpec spec, Object dispatcher, Object listener) {
        return new Handle(spec);
    }
}
