/*
 * Stand-in for a shrunk name two SDKs' merged code uses: Flogger's backend state checks, and
 * Guava's Preconditions/Strings message formatting (fills each %s).
 */
package unnamed;

public final class Checks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static String formatMessage(String template, Object... args) {
        return String.format(template, args);
    }
}
