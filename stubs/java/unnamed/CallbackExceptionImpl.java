/* Stand-in for Cronet's callback exception (shrunk name): an exception thrown by app code it called. */
package unnamed;

import org.chromium.net.CallbackException;

public final class CallbackExceptionImpl extends CallbackException {
    public CallbackExceptionImpl(String message, Throwable cause) {
        super(message, cause);
    }
}
