/* Stand-in for a shrunk supplier of an object. */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
