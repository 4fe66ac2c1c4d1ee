/* Stand-in for WorkManager's constraint-tracking handle of one work (shrunk name). */
package unnamed;

public final class Handle {
    public final WorkSpec spec;

    public Handle(WorkSpec spec) {
        this.spec = spec;
    }
}
