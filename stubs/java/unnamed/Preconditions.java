/*
 * Stand-in for a library's shrunk argument-check helper: illegalArgument throws
 * IllegalArgumentException with the message, fail and reportError IllegalStateException.
 */
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(Throwable cause) {
        throw new IllegalStateException(cause);
    }
}
