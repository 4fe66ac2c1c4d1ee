package unnamed;

import com.amazonaws.mobile.content.UserFileManager;

/** Called with the user file manager of an sns_type once it is there. */
public interface ManagerReadyCallback {
    void onManagerReady(UserFileManager userFileManager);
}
