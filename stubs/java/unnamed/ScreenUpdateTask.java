/*
 * Stand-in for the analytics screen update sent to the service (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ScreenUpdateTask implements Runnable {
    public final ServiceClient client;
    public final Object screen;

    public ScreenUpdateTask(ServiceClient client, Object screen) {
        this.client = client;
        this.screen = screen;
    }

    @Override
    public void run() {
    }
}
