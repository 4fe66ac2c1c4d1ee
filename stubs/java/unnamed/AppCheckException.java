/* Stand-in for Firebase App Check's error (shrunk name). */
package unnamed;

public final class AppCheckException extends Exception {
    public AppCheckException(String message) {
        super(message);
    }
}
