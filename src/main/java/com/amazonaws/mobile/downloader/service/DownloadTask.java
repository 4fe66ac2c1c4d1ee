/*
 * Runs on the download thread: it opens the URL, records the content length as the total, and
 * copies the body into the observer's file in 8 KB chunks, adding each chunk to the observer's
 * byte count. Any exception is kept in error instead of thrown, so the future ends normally and a
 * status query can report "failed".
 */
package com.amazonaws.mobile.downloader.service;

import com.amazonaws.mobile.downloader.HttpDownloadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Fetches one URL into a file, counting the bytes on its observer. */
public class DownloadTask implements Runnable {
    public final String url;
    public final HttpDownloadObserver observer;
    public volatile Exception error;

    public DownloadTask(String url, HttpDownloadObserver observer) {
        this.url = url;
        this.observer = observer;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = new URL(url).openConnection();
            // URLConnection gives -1 when the length is unknown, so the total can be -1.
            observer.bytesTotal = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(observer.getAbsoluteFilePath()))) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    observer.bytesTransferred += n;
                }
            }
        } catch (Exception e) {
            // Keeping the exception lets the query tell a failed download from a finished one.
            error = e;
        }
    }
}
