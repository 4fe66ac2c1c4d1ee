/*
 * Completes the upload held by task: onSuccess completes it as successful, while cancel and error
 * both complete it as failed, and error also logs the failure under the uploader's tag.
 */
package unnamed;

import com.facebook.s;
import com.talmedor.game.MSInterface.FBAdapater.VideoUploader;

import org.cocos2dx.utils.Logger;

/** Result of sharing an uploaded video's link: the upload completes with it. */
public final class ShareResultCallback implements com.facebook.q {
    /**
     * Each of the three callbacks passes task.uploader to completeUpload.
     */
    public final UploadTask task;
    public final int kind;

    public ShareResultCallback(UploadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VideoUploader.completeUpload(task.uploader, true);
    }

    @Override
    public final void onCancel() {
        VideoUploader.completeUpload(task.uploader, false);
    }

    @Override
    public final void onError(s error) {
        Logger.e(VideoUploader.getTag(), "Share video failed! " + error);
        VideoUploader.completeUpload(task.uploader, false);
    }
}
