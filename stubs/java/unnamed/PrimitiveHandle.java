/* Stand-in for a shrunk Tink type: the primitive that a PrimitiveFactory makes from a keyset. */
package unnamed;

public interface PrimitiveHandle {
}
