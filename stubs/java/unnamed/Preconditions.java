/*
 * Stand-in for a library's shrunk argument-check helper: illegalArgument throws
 * IllegalArgumentException with the message.
 */
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
