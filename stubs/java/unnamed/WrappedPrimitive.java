package unnamed;

// Stand-in for a shrunk Tink marker type: a primitive that a PrimitiveWrapper wraps (KeyHandler).
public interface WrappedPrimitive {
}
