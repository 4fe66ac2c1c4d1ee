/* Stand-in for WorkManager's WorkSpec (shrunk name): a work's id and state. */
package unnamed;

public final class WorkSpec {
    public final String id;
    public final Object state;

    public WorkSpec(String id, Object state) {
        this.id = id;
        this.state = state;
    }
}
