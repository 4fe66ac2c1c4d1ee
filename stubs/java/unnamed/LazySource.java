/* Stand-in for Firebase's Lazy provider (shrunk). */
package unnamed;

public interface LazySource {
    Object get();
}
