package unnamed;

// Stand-in for a shrunk string helper: joins its parts (KeyHandler, MessengerIpcClient).
public final class StringUtil {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
