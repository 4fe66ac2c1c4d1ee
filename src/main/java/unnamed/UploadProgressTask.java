/*
 * Fixes owner, sns_type, sns_id and percentage at construction, so when it runs later it reports
 * the values of the moment it was made through MSRemoteUserFile.callOnFileUploadProgress.
 */
package unnamed;

import com.talmedor.game.MSInterface.MSRemoteUserFile;

/** Reports an upload's progress to native code (run on the GL thread). */
public final class UploadProgressTask implements Runnable {
    public final MSRemoteUserFile owner;
    public final String snsType;
    public final String snsId;
    public final int percentage;

    public UploadProgressTask(MSRemoteUserFile owner, String snsType, String snsId, int percentage) {
        this.owner = owner;
        this.snsType = snsType;
        this.snsId = snsId;
        this.percentage = percentage;
    }

    @Override
    public void run() {
        MSRemoteUserFile.callOnFileUploadProgress(owner, snsType, snsId, percentage);
    }
}
