/* Stand-in for UMP's success step (shrunk name); kind 14 tells the success listener. */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ServiceTask implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener listener;

    public ServiceTask(int kind, ConsentUpdater updater, ConsentInformation.OnConsentInfoUpdateSuccessListener listener, ConsentUpdateResult result) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateSuccess();
    }
}
