/* Stand-in for a shrunk provider of a wrapped object. */
package unnamed;

public interface DelegateProvider {
    Object get();
}
