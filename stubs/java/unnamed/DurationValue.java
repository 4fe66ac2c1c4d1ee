/* Stand-in for a shrunk duration value (Kotlin Duration as the ads SDK boxes it): raw is nanoseconds. */
package unnamed;

public final class DurationValue {
    public final long raw;

    public DurationValue(long raw) {
        this.raw = raw;
    }

    public static long toMillis(long raw) {
        return raw / 1000000L;
    }
}
