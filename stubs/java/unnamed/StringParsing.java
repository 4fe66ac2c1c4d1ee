/* Stand-in for Kotlin's String.toLongOrNull. */
package unnamed;

public final class StringParsing {
    public static Long toLongOrNull(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
