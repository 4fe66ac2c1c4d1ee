/*
 * Stand-in for an SDK's lazy provider (javax.inject.Provider, shrunk name).
 */
package unnamed;

public interface LazyProvider {
    Object get();
}
