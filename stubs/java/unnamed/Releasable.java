/* Stand-in for an SDK resource released after a task (shrunk name). */
package unnamed;

public interface Releasable {
    void release();
}
