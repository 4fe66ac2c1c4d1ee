/* Stand-in for UMP's failure report (shrunk name): hands the error to the failure listener. */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class FailureTask implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateFailureListener listener;
    private final ConsentException error;

    public FailureTask(ConsentInformation.OnConsentInfoUpdateFailureListener listener, ConsentException error, int kind) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateFailure(new FormError(error.code, error.getMessage()));
    }
}
