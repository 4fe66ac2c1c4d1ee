/* Stand-in for a shrunk string helper of Play Core's logger. */
package unnamed;

public final class LogMessageBuilder {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String joinWithNumber(int number, String before, String after, String tail) {
        return before + number + after + tail;
    }
}
