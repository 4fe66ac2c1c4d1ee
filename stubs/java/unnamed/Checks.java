/* Stand-in for Flogger's backend (shrunk, renamed): its state checks. */
package unnamed;

public final class Checks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
