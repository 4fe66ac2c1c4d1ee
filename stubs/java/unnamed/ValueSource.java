/* Stand-in for a shrunk supplier (javax.inject.Provider) that yields a value; another SDK's value
 * under the same shrunk name is a string resource's name or the string itself (ModeHolder), which
 * a provider's value is. */
package unnamed;

public interface ValueSource {
    Object get();

    default boolean isReference() {
        return false;
    }

    default String getValue() {
        return (String) get();
    }
}
