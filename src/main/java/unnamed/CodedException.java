/*
 * Throwable pairing a message with a public integer code; it is cheap to create because
 * fillInStackTrace returns at once.
 */
package unnamed;

public final class CodedException extends Throwable {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    // Skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        int currentCode = this.code;
        return this;
    }
}
