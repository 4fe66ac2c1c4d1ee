/* Stand-in for a shrunk enum helper: JSON token kinds as numbers (ordinal + 1 of Gson's JsonToken). */
package unnamed;

public final class TokenKinds {
    public static boolean matches(int kind, int token) {
        return kind == token;
    }

    public static int ordinal(int token) {
        return token - 1;
    }
}
