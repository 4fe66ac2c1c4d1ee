/* Stand-in for a shrunk Tink type: the primitive registry as a type (MessengerIpcClient); nothing is called through it. */
package unnamed;

public interface PrimitiveSource {
}
