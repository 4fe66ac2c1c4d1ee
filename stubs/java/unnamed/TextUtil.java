/* Stand-in for the shrunk text helper of the SDKs: joining and blank-to-null. */
package unnamed;

public final class TextUtil {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
