/* Stand-in for the Kotlin standard library (shrunk, renamed): DefaultConstructorMarker, the
 * parameter type that marks synthetic constructors with default arguments. */
package unnamed;

public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
