/* Stand-in for WorkManager's WorkGenerationalId of a spec (shrunk name): the work's id. */
package unnamed;

public final class KeyUtils {
    public static Object keyOf(WorkSpec spec) {
        return spec.id;
    }
}
