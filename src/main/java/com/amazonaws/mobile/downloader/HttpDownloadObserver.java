package com.amazonaws.mobile.downloader;

/** Progress of one download: its target file and the bytes received so far. */
public class HttpDownloadObserver {
    private final String absoluteFilePath;
    public volatile long bytesTransferred;
    public volatile long bytesTotal;

    public HttpDownloadObserver(String absoluteFilePath) {
        this.absoluteFilePath = absoluteFilePath;
    }

    public String getAbsoluteFilePath() {
        return absoluteFilePath;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }
}
