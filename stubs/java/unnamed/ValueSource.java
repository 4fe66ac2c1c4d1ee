/* Stand-in for a lazy value provider of the shrunk SDKs (shrunk name). */
package unnamed;

public interface ValueSource {
    Object provide();
}
