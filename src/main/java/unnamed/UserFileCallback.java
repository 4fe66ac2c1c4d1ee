/*
 * Once onManagerReady supplies the file manager, starts a listing through callListMoreContents
 * with the task's owner and two string fields, a fresh empty list to collect into, and a
 * ContentListCallback wrapping the same task.
 */
package unnamed;

import com.amazonaws.mobile.content.UserFileManager;
import com.talmedor.game.MSInterface.MSRemoteUserFile;

import java.util.ArrayList;

/** Kind 0: CallbackTask kind 2's listing, started once the file manager is there. */
public final class UserFileCallback extends UserFileTask {
    public final CallbackTask task;
    public final int kind;

    public UserFileCallback(CallbackTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onManagerReady(UserFileManager userFileManager) {
        MSRemoteUserFile.callListMoreContents((MSRemoteUserFile) task.owner, userFileManager, (String) task.extra,
                (String) task.target, new ArrayList<>(), new ContentListCallback(task));
    }
}
