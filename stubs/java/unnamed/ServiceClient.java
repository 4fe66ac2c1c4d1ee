/*
 * Stand-in for the analytics service client: it runs what it is handed (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ServiceClient {
    public void checkThread() {
    }

    public void checkReady() {
    }

    public void enqueue(Runnable task) {
        task.run();
    }
}
