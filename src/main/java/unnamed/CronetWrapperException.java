/*
 * Concrete CronetException that only passes a message and cause to its superclass.
 */
package unnamed;

import org.chromium.net.CronetException;

public final class CronetWrapperException extends CronetException {
    public CronetWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
