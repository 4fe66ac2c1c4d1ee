/* Stand-in for a shrunk Guava holder: the running thread (b), its next task (c) and that task's executor (d). */
package unnamed;

public final class fe {
    public Object b;
    public Object c;
    public Object d;

    public fe(int kind, boolean flag) {
    }
}
