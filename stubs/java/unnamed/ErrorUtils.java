/* Stand-in for a shrunk error helper: rethrows a checked cause unchanged. */
package unnamed;

public final class ErrorUtils {
    public static void rethrow(Throwable cause) {
        ErrorUtils.<RuntimeException>sneaky(cause);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneaky(Throwable cause) throws E {
        throw (E) cause;
    }
}
