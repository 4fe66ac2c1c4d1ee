package com.amazonaws.mobile.content;

/** When getContent downloads a file that is in the local cache already. */
public enum ContentDownloadPolicy {
    DOWNLOAD_IF_NOT_CACHED,
    DOWNLOAD_IF_NEWER_EXIST
}
