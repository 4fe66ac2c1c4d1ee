package com.amazonaws.mobile.content;

/** Progress and outcome of a user file's upload or download. */
public interface ContentProgressListener {
    void onProgressUpdate(String filePath, boolean isWaiting, long bytesCurrent, long bytesTotal);

    void onSuccess(ContentItem contentItem);

    void onError(String filePath, Exception ex);
}
