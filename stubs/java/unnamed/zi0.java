/* Stand-in for the Kotlin standard library as shrunk into the Google Mobile Ads SDK: a duration
 * of value units, kept in that unit. */
package unnamed;

public final class zi0 {
    public static long n(long value, cj0 unit) {
        return value;
    }
}
