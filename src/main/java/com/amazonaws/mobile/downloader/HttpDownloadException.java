package com.amazonaws.mobile.downloader;

/** A failed download with the service's error code. */
public class HttpDownloadException extends Exception {
    private final int errorCode;

    public HttpDownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
