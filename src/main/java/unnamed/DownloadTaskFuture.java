/*
 * Immutable pairing of a DownloadTask with a Future, so the two can be passed around and held as
 * one value.
 */
package unnamed;

import com.amazonaws.mobile.downloader.service.DownloadTask;

import java.util.concurrent.Future;

public final class DownloadTaskFuture {

    public final DownloadTask downloadTask;
    public final Future<?> downloadFuture;

    public DownloadTaskFuture(DownloadTask downloadTask, Future<?> downloadFuture) {
        this.downloadTask = downloadTask;
        this.downloadFuture = downloadFuture;
    }
}
