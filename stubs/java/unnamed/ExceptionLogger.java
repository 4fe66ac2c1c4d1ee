/* Stand-in for a shrunk throw helper (unclear SDK): IntervalNode calls it when low > high. */
package unnamed;

public final class ExceptionLogger {
    public static void fail() {
        throw new IllegalArgumentException();
    }
}
