/* Stand-in for a shrunk Guava type: ExecutionSequencer's link to the queue of the thread running its tasks. */
package unnamed;

public final class gf2 {
    public Object c;
}
