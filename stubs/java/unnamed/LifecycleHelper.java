/* Stand-in for the lifecycle state a Play services fragment replays to late components (shrunk name). */
package unnamed;

public final class LifecycleHelper {
    public int state;
    public Object savedState;
}
