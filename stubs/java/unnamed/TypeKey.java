/* Stand-in for a shrunk type key (a Kotlin KClass). */
package unnamed;

public final class TypeKey {
    public final Class<?> type;

    public TypeKey(Class<?> type) {
        this.type = type;
    }
}
