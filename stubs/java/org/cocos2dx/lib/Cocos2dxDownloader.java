/*
 * Stand-in for the Cocos2d-x engine's HTTP downloader: it holds what the download tasks
 * (unnamed.DownloadTask2) use (the OkHttp client, the running tasks, the temp-file suffix, which
 * hosts resume) and hands their results to the engine on the GL thread as the native calls it
 * makes (recorded by NativeCalls).
 */
package org.cocos2dx.lib;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class Cocos2dxDownloader {
    private static final ConcurrentHashMap<String, Boolean> sResumingSupport = new ConcurrentHashMap<>();
    private final int mId;
    private final String mTempFileNameSuffix;
    private final OkHttpClient mHttpClient = new OkHttpClient();
    private final ConcurrentHashMap<Integer, Object> mTaskMap = new ConcurrentHashMap<>();

    public Cocos2dxDownloader(int id, String tempFileNameSuffix) {
        mId = id;
        mTempFileNameSuffix = tempFileNameSuffix;
    }

    public static OkHttpClient c(Cocos2dxDownloader downloader) {
        return downloader.mHttpClient;
    }

    public static int d(Cocos2dxDownloader downloader) {
        return downloader.mId;
    }

    public static ConcurrentHashMap e(Cocos2dxDownloader downloader) {
        return downloader.mTaskMap;
    }

    public static String f(Cocos2dxDownloader downloader) {
        return downloader.mTempFileNameSuffix;
    }

    public static ConcurrentHashMap<String, Boolean> g() {
        return sResumingSupport;
    }

    public static void setResumingSupport(String host, boolean support) {
        sResumingSupport.put(host, support);
    }

    public void onStart(int id) {
    }

    public void onProgress(int id, long downloadBytes, long downloadNow, long downloadTotal) {
        Cocos2dxHelper.runOnGLThread(() -> NativeCalls.record("Cocos2dxDownloader.nativeOnProgress",
                new Object[] {mId, id, downloadBytes, downloadNow, downloadTotal}));
    }

    public void onFinish(int id, int errCode, String errStr, byte[] data) {
        if (mTaskMap.remove(id) != null) {
            Cocos2dxHelper.runOnGLThread(() -> nativeOnFinish(mId, id, errCode, errStr, data));
        }
    }

    public void nativeOnFinish(int downloaderId, int id, int errCode, String errStr, byte[] data) {
        NativeCalls.record("Cocos2dxDownloader.nativeOnFinish", new Object[] {downloaderId, id, errCode, errStr, data});
    }
}
