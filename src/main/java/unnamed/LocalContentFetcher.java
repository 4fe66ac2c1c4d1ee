/*
 * Fetches a remote user file's bytes once the user file manager is ready. When the request prefers
 * the cache and a non-empty cached copy exists, it is read and reported at once. Otherwise, after
 * login is awaited, the manager is asked for the content and a FileContentDownloadListener takes
 * the result. A null manager ends the request with no notification.
 */
package unnamed;

import com.amazonaws.mobile.content.ContentDownloadPolicy;
import com.amazonaws.mobile.content.UserFileManager;
import com.talmedor.game.MSInterface.MSRemoteUserFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.cocos2dx.utils.Logger;

public final class LocalContentFetcher extends UserFileTask {
    public final FileContentRequest request;
    public final String logTag;

    public LocalContentFetcher(FileContentRequest request, String logTag) {
        this.logTag = logTag;
        this.request = request;
    }

    @Override
    public final void onManagerReady(UserFileManager userFileManager) {
        FileContentRequest request = this.request;
        MSRemoteUserFile msRemoteUserFile = request.owner;
        String key = request.fileName;
        if (userFileManager != null) {
            // preferCache picks DOWNLOAD_IF_NOT_CACHED; otherwise DOWNLOAD_IF_NEWER_EXIST is used,
            // which skips the local lookup below.
            ContentDownloadPolicy downloadPolicy = request.preferCache ? ContentDownloadPolicy.DOWNLOAD_IF_NOT_CACHED : ContentDownloadPolicy.DOWNLOAD_IF_NEWER_EXIST;
            if (downloadPolicy == ContentDownloadPolicy.DOWNLOAD_IF_NOT_CACHED) {
                // Serve the file from the local cache when it is already there
                String requestPath = userFileManager.getLocalContentPath() + "/" + key;
                File file = new File(requestPath);
                if (file.exists()) {
                    try {
                        FileInputStream stream = new FileInputStream(file);
                        int available = stream.available();
                        // If available reports zero, as for an empty file, the cache is skipped
                        // and control falls through to the download.
                        if (available > 0) {
                            byte[] bytearr = new byte[available];
                            stream.read(bytearr);
                            stream.close();
                            Logger.d("MSRemoteUserFile", "getFileContent from local successfully for " + this.logTag + key);
                            // Both request.key and the file name go to the notification, and the
                            // return here is what skips the download below.
                            MSRemoteUserFile.callNotifyGetFileContent(msRemoteUserFile, request.key, key, bytearr);
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The download is requested only when callWaitForLogin returns true; otherwise the
            // request ends with no notification.
            if (MSRemoteUserFile.callWaitForLogin(msRemoteUserFile)) {
                FileContentDownloadListener listener = new FileContentDownloadListener(this, 1);
                userFileManager.getContent(request.fileName, 0, downloadPolicy, false, listener);
            }
        }
    }
}
