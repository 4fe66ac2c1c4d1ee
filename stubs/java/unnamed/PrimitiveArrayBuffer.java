package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ShortArrayBuffer uses.
public abstract class PrimitiveArrayBuffer {
    public abstract Object copyData();

    public abstract void ensureCapacity(int minCapacity);

    public abstract int length();
}
