/* Stand-in for the Kotlin standard library as shrunk into the Google Mobile Ads SDK: DurationUnit. */
package unnamed;

public enum cj0 {
    SECONDS
}
