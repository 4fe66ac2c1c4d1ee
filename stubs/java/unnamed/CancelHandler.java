/* Stand-in for a shrunk cancel callback. */
package unnamed;

public interface CancelHandler {
    void cancel();
}
