/*
 * Writes a download into a temporary file and, on success, moves it to the destination path,
 * reporting the outcome to the Cocos2dxDownloader owner. start opens the temp file for appending
 * and exposes the sink's buffer as payload. finishWithData closes that sink, clears any existing
 * destination file and renames the temp file over it, then calls onFinish with status 0, or -1 and
 * a message. finishWithError closes the sink and then defers to the base class.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

import org.cocos2dx.lib.Cocos2dxDownloader;

/**
 * Download callback that appends data to tempFile and moves it to destFile when finishWithData runs.
 */
public final class TempFileDownloader extends DownloadCallback {

    public final File destFile;
    public final File tempFile;
    /**
     * Null before start, after a failed open, and after either finish method has closed it, so
     * both finish paths skip closing when it is null.
     */
    public BufferedSink writer;

    public TempFileDownloader(Cocos2dxDownloader owner, int dlId, DownloadTask2 request, File tempFile, File destFile) {
        super(owner, dlId, request);
        this.writer = null;
        this.tempFile = tempFile;
        this.destFile = destFile;
    }

    @Override
    public final void finishWithData() {
        if (this.writer != null) {
            // close writes the buffered bytes and closes the file, also when that write fails.
            try {
                this.writer.close();
            } catch (IOException e2) {
                e2.printStackTrace();
                // A failed close ends the download as failed before destFile is touched, and the
                // temp file is not renamed.
                this.writer = null;
                ((Cocos2dxDownloader) this.owner).onFinish(this.hashCode, -1, "Can not write temp file: " + this.tempFile.getAbsolutePath(), null);
                return;
            }
            this.writer = null;
        }
        boolean success = true;
        String message = null;
        // A directory at destFile is never deleted; an existing regular file is removed first
        // because renameTo can fail when the target already exists.
        if (this.destFile.exists()) {
            if (this.destFile.isDirectory()) {
                success = false;
                message = "Dest file is directory:" + this.destFile.getAbsolutePath();
            } else if (!this.destFile.delete()) {
                success = false;
                message = "Can't remove old file:" + this.destFile.getAbsolutePath();
            }
        }
        if (success) {
            success = this.tempFile.renameTo(this.destFile);
            if (success) {
                message = null;
            } else {
                message = "Can not rename temp file to final file: " + this.destFile.getAbsolutePath();
            }
            // Logged whether or not the rename worked; when it failed, the size is that of
            // whatever is at destFile, 0 if nothing is there.
            org.cocos2dx.utils.Logger.d("File Download", "Download to " + this.destFile.getAbsolutePath() + "  size=" + this.destFile.length());
        }
        if (success) {
            ((Cocos2dxDownloader) this.owner).onFinish(this.hashCode, 0, null, null);
        } else {
            ((Cocos2dxDownloader) this.owner).onFinish(this.hashCode, -1, message, null);
        }
    }



    @Override
    public final void start(long startPos) {
        super.start(startPos);
        try {
            // tempFile is opened in append mode, so bytes already written before startPos are
            // kept. On FileNotFoundException, writer stays null and payload is left unchanged.
            this.payload = (this.writer = Okio.buffer(Okio.sink(new FileOutputStream(this.tempFile, true)))).getBuffer();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void finishWithError(int status, String description) {
        // A close failure is only printed, so the base class still reports the error afterwards.
        if (this.writer != null) {
            try {
                this.writer.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            this.writer = null;
        }
        super.finishWithError(status, description);
    }
}
