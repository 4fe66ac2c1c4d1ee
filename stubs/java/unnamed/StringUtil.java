/* Stand-in for a shrunk string helper: joins its parts (KeyHandler, MessengerIpcClient), or two strings through a builder. */
package unnamed;

public final class StringUtil {
    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
