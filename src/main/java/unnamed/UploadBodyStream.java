/*
 * Base output stream for a Chromium upload body. It tracks whether the stream is closed, whether
 * the request has completed, and any error the request stored. Subclasses supply the data
 * provider, readiness and start logic. checkState returns normally only while the request is
 * incomplete and the stream is open. Otherwise it throws: the stored error if the request
 * completed with one, or a failure with a message naming the cause.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.chromium.net.UploadDataProvider;

public abstract class UploadBodyStream extends OutputStream {
    public IOException error;
    public boolean closed;
    public boolean requestCompleted;

    public abstract UploadDataProvider getDataProvider();

    public abstract boolean isReady();

    @Override
    public void close() {
        // close only sets the flag. Later checkState calls then reject writes with "Stream has
        // been closed."
        this.closed = true;
    }

    public abstract void onStart();


    public final void checkState() {
        try {
            // Completion is checked before closing, so after a completed request the stored
            // IOException takes precedence. Without one, the failure is "Writing after request
            // completed."
            if (!this.requestCompleted) {
                if (!this.closed) {
                    return;
                }
                Failures.fail("Stream has been closed.");
                return;
            }
            IOException iOException = this.error;
            if (iOException != null) {
                throw iOException;
            }
            Failures.fail("Writing after request completed.");
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, the checked IOException included, without declaring it
            // on checkState.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
