/* Stand-in for the Kotlin standard library as shrunk into the Google Mobile Ads SDK: error(). */
package unnamed;

public final class ca {
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
