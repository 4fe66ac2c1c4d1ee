/* Stand-in for UMP's internal consent error (shrunk name): a code and a message. */
package unnamed;

public final class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }
}
