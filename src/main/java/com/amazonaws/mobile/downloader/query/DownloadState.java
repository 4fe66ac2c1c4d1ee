package com.amazonaws.mobile.downloader.query;

/** The states a download of the download service goes through. */
public enum DownloadState {
    PENDING, IN_PROGRESS, PAUSED, COMPLETE, FAILED
}
