/*
 * Stand-in for a library's shrunk argument check: the named arguments must not be null.
 */
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void failClientArgument(String message) {
        throw new com.amazonaws.AmazonClientException(message);
    }

    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(Object value, String space, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
