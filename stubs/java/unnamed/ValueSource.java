/* Stand-in for a shrunk supplier (javax.inject.Provider) that yields a value. */
package unnamed;

public interface ValueSource {
    Object get();
}
