/* Stand-in for Kotlin's NoWhenBranchMatchedException thrower (shrunk). */
package unnamed;

public final class Branches {
    public static void noMatch() {
        throw new IllegalStateException("no branch matched");
    }
}
