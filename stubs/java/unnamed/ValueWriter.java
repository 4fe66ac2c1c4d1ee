package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what PrimitiveWriter uses.
public interface ValueWriter {
    void write(Object value, Object target) throws java.io.IOException;
}
