/* Stand-in for Guava's Preconditions/Strings message formatting (shrunk): fills each %s. */
package unnamed;

public final class Checks {
    public static String formatMessage(String template, Object... args) {
        return String.format(template, args);
    }
}
