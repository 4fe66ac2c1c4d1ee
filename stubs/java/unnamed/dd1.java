/* Stand-in for the Kotlin standard library as shrunk into the Google Mobile Ads SDK: the throw
 * for a lateinit property read before it was set. */
package unnamed;

public final class dd1 {
    public static void J(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
