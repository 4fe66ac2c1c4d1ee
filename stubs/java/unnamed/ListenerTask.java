/*
 * Stand-in for a future listener task (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ListenerTask implements Runnable {
    public final Object future;
    public final int kind;

    public ListenerTask(Object future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
