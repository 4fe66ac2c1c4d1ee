/*
 * Stand-in for a periodic task (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class PeriodicTask implements Runnable {
    @Override
    public void run() {
    }
}
