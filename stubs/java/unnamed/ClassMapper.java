/* Stand-in for Kotlin's JvmClassMappingKt (shrunk): KClass to Java class. */
package unnamed;

public final class ClassMapper {
    public static Class toJavaClass(TypeKey key) {
        return key.type;
    }
}
