/* Stand-in for Kotlin's Unit under the shrunk name the code uses. */
package unnamed;

public enum Unit {
    INSTANCE
}
