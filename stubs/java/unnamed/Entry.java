/* Stand-in for a WorkManager registry entry (shrunk name): the work spec it holds. */
package unnamed;

public final class Entry {
    public final WorkSpec workSpec;

    public Entry(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
