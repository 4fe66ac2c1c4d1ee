/* Stand-in for the shrunk string joiner. */
package unnamed;

public final class TextJoiner {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
