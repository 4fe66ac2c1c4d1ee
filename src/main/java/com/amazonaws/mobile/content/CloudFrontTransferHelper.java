package com.amazonaws.mobile.content;

import com.amazonaws.mobile.downloader.query.DownloadState;

import java.util.HashMap;
import java.util.Map;

/** Downloads content through CloudFront into a local folder and tracks each download's state. */
public class CloudFrontTransferHelper {
    private final String localPath;
    public final Map<Long, DownloadState> states = new HashMap<>();

    public CloudFrontTransferHelper(String localPath) {
        this.localPath = localPath;
    }

    /** The content path of a downloaded file: its absolute path less the local folder. */
    public static String e(CloudFrontTransferHelper helper, String absoluteFilePath) {
        return absoluteFilePath.substring(helper.localPath.length() + 1);
    }

    public synchronized void onStateChanged(long downloadId, DownloadState state) {
        states.put(downloadId, state);
    }
}
