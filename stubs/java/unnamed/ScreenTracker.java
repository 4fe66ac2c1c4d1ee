/*
 * Stand-in for the analytics screen tracker (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ScreenTracker {
    public ScreenInfo currentScreen;
    public Object host;

    public void recordScreen(ScreenInfo screen, boolean force, long time) {
    }
}
