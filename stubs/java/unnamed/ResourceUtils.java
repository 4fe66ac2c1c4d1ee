/* Stand-in for Kotlin's closeFinally: closes, adding a close failure to the error in flight. */
package unnamed;

public final class ResourceUtils {
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw new IllegalStateException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
