/*
 * One runnable type stands for several MSRemoteUserFile jobs, and run switches on kind to pick
 * one; what first, second and value mean changes with the kind. Kinds 4 and 5 do not return their
 * answer: they write it into the holder passed as value. Kind 3 first waits for login and reports
 * a failed upload at once if that wait fails.
 */
package unnamed;

import com.talmedor.game.MSInterface.MSRemoteUserFile;
import com.talmedor.game.MSInterface.MSRemoteUserFile$FileContent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * MSRemoteUserFile's tasks by kind: 2 and 6 hand file bytes and a content list to native code
 * (GL thread); 3 uploads a local file (first = sns_type, second = local file, value = sns_id);
 * 4 and 5 look into the local cache of (sns_type, sns_id) for isCached and readCache.
 */
public final class IndexedTask implements Runnable {
    public final MSRemoteUserFile owner;
    public final String first;
    public final String second;
    public final Object value;
    public final int kind;

    public IndexedTask(MSRemoteUserFile owner, String first, String second, Object value, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                MSRemoteUserFile.callOnGetFileContent(owner, first, second, (byte[]) value);
                break;
            case 3:
                upload();
                break;
            case 4:
                // The lambda sets the holder to whether a regular file named sns_id exists under
                // the manager's local content path; a directory with that name gives false.
                MSRemoteUserFile.callCreateUserFileManager(owner, MSRemoteUserFile.callGetPrefix(owner, first),
                        manager -> ((BooleanHolder) value).value = new File(manager.getLocalContentPath(), second).isFile());
                break;
            case 5:
                MSRemoteUserFile.callCreateUserFileManager(owner, MSRemoteUserFile.callGetPrefix(owner, first), manager -> {
                    File file = new File(manager.getLocalContentPath(), second);
                    // A missing file leaves null in the holder; a read failure is printed, and the
                    // holder's earlier value stays as it was.
                    try {
                        ((ByteArrayHolder) value).value = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                break;
            // Any kind other than 2 to 5, including 6, lands here.
            default:
                MSRemoteUserFile.callOnContentsList(owner, first, second, (MSRemoteUserFile$FileContent[]) value);
                break;
        }
    }

    private void upload() {
        String snsId = (String) value;
        // If the login wait fails, the upload is reported as failed with sns_type and sns_id, and
        // no upload starts.
        if (!MSRemoteUserFile.callWaitForLogin(owner)) {
            MSRemoteUserFile.callNotifyFileUploadResult(owner, first, snsId, false);
            return;
        }
        RemoteFileCallback asker = new RemoteFileCallback(this);
        // The callback gets sns_type, sns_id and the owner in one tuple before the upload starts.
        asker.data = new ObjectTuple(first, snsId, owner);
        // The upload reads the local file named by second and stores it under sns_id; the listener
        // wraps the callback with mode 0.
        MSRemoteUserFile.callCreateUserFileManager(owner, MSRemoteUserFile.callGetPrefix(owner, first),
                manager -> manager.uploadContent(new File(second), snsId, new FileContentDownloadListener(asker, 0)));
    }
}
