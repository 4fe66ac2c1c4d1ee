/* Stand-in for a shrunk Tink type: the primitive class a registry is asked for. */
package unnamed;

public final class PrimitiveType {
    public final Class primitiveClass;

    public PrimitiveType(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
