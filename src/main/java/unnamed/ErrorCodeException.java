package unnamed;

/**
 * An {@link Exception} that has an integer error code associated with it.
 */
public final class ErrorCodeException extends Exception {
    public final int errorCode;

    /**
     * @param message The detail message for the exception.
     * @param errorCode The error code associated with the exception.
     * @param cause The cause of the exception.
     */
    public ErrorCodeException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
