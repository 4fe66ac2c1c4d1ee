package unnamed;

import com.talmedor.game.MSInterface.MSRemoteUserFile;
import com.talmedor.game.MSInterface.MSRemoteUserFile$FileContent;

import java.util.List;

import org.cocos2dx.utils.Logger;

/**
 * End of a listing started by CallbackTask kind 2: the list is cached under the task's key and
 * reported to the engine; a failed listing reports null.
 */
public final class ContentListCallback {
    public final CallbackTask task;

    public ContentListCallback(CallbackTask task) {
        this.task = task;
    }

    public void onComplete(List<MSRemoteUserFile$FileContent> contents) {
        MSRemoteUserFile$FileContent[] list = contents.toArray(new MSRemoteUserFile$FileContent[0]);
        synchronized (MSRemoteUserFile.contentListMap()) {
            MSRemoteUserFile.contentListMap().put((String) task.observer, list);
        }
        MSRemoteUserFile.callNotifyContentList((MSRemoteUserFile) task.owner, (String) task.extra, (String) task.target, list);
    }

    public void onError(Exception e) {
        Logger.e("MSRemoteUserFile", "list contents failed: " + e);
        MSRemoteUserFile.callNotifyContentList((MSRemoteUserFile) task.owner, (String) task.extra, (String) task.target, null);
    }
}
