/* Stand-in for kotlinx.coroutines flows (shrunk, renamed): thrown when a flow that should not end ends. */
package unnamed;

public class UnexpectedCompletionException extends RuntimeException {
    public final int kind;

    public UnexpectedCompletionException(byte marker, int kind) {
        this.kind = kind;
    }
}
