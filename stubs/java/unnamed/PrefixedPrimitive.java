package unnamed;

// Stand-in for a shrunk Tink type: a primitive with the id of the key it came from.
public final class PrefixedPrimitive {
    public final WrappedPrimitive primitive;
    public final int id;

    public PrefixedPrimitive(WrappedPrimitive primitive, int id) {
        this.primitive = primitive;
        this.id = id;
    }
}
