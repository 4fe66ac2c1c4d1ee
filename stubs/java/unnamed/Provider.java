/* Stand-in for an SDK provider (shrunk name) that can be given a priority. */
package unnamed;

public class Provider {
    public Priority priority;

    public Provider withPriority(Priority priority) {
        this.priority = priority;
        return this;
    }
}
