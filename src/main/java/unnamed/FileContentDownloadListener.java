/*
 * Callback for a remote content transfer whose behavior is fixed by typeIndex at construction. In
 * upload mode it turns progress, success and error into MSRemoteUserFile notifications, reading
 * the target file object and two strings from the owner's ObjectTuple data. In the other mode the
 * owner must be a LocalContentFetcher, and a successful download is read from disk and handed to
 * MSRemoteUserFile with the fetcher's request fields.
 */
package unnamed;

import com.amazonaws.mobile.content.ContentItem;
import com.amazonaws.mobile.content.ContentProgressListener;
import com.talmedor.game.MSInterface.MSRemoteUserFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.utils.Logger;

// Type 0 reports an upload, any other type reads downloaded file content.
public final class FileContentDownloadListener implements ContentProgressListener {

    public final int typeIndex;
    public final RemoteFileCallback owner;

    public FileContentDownloadListener(RemoteFileCallback owner, int typeIndex) {
        this.typeIndex = typeIndex;
        this.owner = owner;
    }

    private void reportProgress(String filePath, boolean isWaiting, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void onProgressUpdate(String filePath, boolean isWaiting, long bytesCurrent, long bytesTotal) {
        switch(this.typeIndex) {
            case 0:
                break;
            default:
                return;
        }

        // Percent done from the byte counts, e.g. 512 of 2048 bytes gives 25; a bytesTotal of 0
        // makes the long division throw ArithmeticException.
        int progress = (int)(bytesCurrent * 100L / bytesTotal);
        // Slots fifth, second and fourth of the owner's tuple hold the MSRemoteUserFile and the
        // two strings each upload notification needs.
        ObjectTuple state = (ObjectTuple)this.owner.data;
        MSRemoteUserFile.callNotifyFileUploadProgress((MSRemoteUserFile)state.fifth, (String)state.second, (String)state.fourth, progress);
    }

    @Override
    public final void onSuccess(ContentItem contentItem) {
        switch(this.typeIndex) {
            case 0:
                break;
            default:
                // Any typeIndex other than 0 assumes the owner is a LocalContentFetcher; another
                // owner type raises ClassCastException.
                LocalContentFetcher fetcher = (LocalContentFetcher)this.owner;
                String prefix = fetcher.logTag;
                FileContentRequest request = fetcher.request;

                File file = contentItem.getFile();
                try {
                    InputStream stream = new FileInputStream(file);
                    // The stream's available count serves as the buffer size; an empty file
                    // returns without any notification.
                    int available = stream.available();
                    if (available <= 0) {
                        return;
                    }

                    byte[] content = new byte[available];
                    stream.read(content);
                    stream.close();
                    Logger.d("MSRemoteUserFile", "getFileContent successfully for " + prefix + request.fileName);
                    MSRemoteUserFile.callNotifyGetFileContent(request.owner, request.key, request.fileName, content);
                    return;
                } catch (FileNotFoundException err) {
                    Logger.e("MSRemoteUserFile", "getFileContent " + prefix + request.fileName + " error");
                    err.printStackTrace();
                    return;
                } catch (IOException err) {
                    Logger.e("MSRemoteUserFile", "getFileContent " + prefix + request.fileName + " error");
                    err.printStackTrace();
                    return;
                }
        }

        // Only upload mode reaches this point, reporting a successful upload.
        ObjectTuple state = (ObjectTuple)this.owner.data;
        MSRemoteUserFile.callNotifyFileUploadResult((MSRemoteUserFile)state.fifth, (String)state.second, (String)state.fourth, true);
    }

    @Override
    public final void onError(String filePath, Exception error) {
        switch(this.typeIndex) {
            case 0:
                Logger.e("MSRemoteUserFile", "uploadFile failed!");
                error.printStackTrace();
                ObjectTuple state = (ObjectTuple)this.owner.data;
                MSRemoteUserFile.callNotifyFileUploadResult((MSRemoteUserFile)state.fifth, (String)state.second, (String)state.fourth, false);
                break;
            default:
                // Download errors are logged with the fetcher's tag and the failed path but not
                // reported through MSRemoteUserFile.
                LocalContentFetcher fetcher = (LocalContentFetcher)this.owner;
                Logger.e("MSRemoteUserFile", "get file content " + fetcher.logTag + filePath + " error");
                error.printStackTrace();
                break;
        }

    }
}
