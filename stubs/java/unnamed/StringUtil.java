/* Stand-in for a shrunk string helper: two strings joined through a builder. */
package unnamed;

public final class StringUtil {
    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
