/*
 * Keeps the state of one upload across the tasks that drive it. The file size, session id and
 * video id are written only through the static setters, and activeRequest holds the task last
 * handed in. upload posts UploadTask with 0 to the controller activity's UI thread. transferChunk
 * either reads a byte range and hands it to VideoUploadHolderTwo or, once past the end, runs
 * UploadTask with 1, and onFinished runs UploadTask with 2. Every report reaches the engine on the
 * GL thread through DispatchRunnable2, carrying the current videoId.
 */
package com.talmedor.game.MSInterface.FBAdapater;

import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.Logger;

import unnamed.DispatchRunnable2;
import unnamed.UploadTask;
import unnamed.VideoUploadHolderTwo;

/**
 * Uploads one video file to me/videos in chunks (start, transfer, finish), then shares its link to
 * the share targets or sets its title and description. Progress and the end reach the engine as
 * onVideoUploadProgress(state, videoId, percent): state 0 uploading, 1 done, 2 failed.
 */
public final class VideoUploader {
    private static final String TAG = "VideoUploader";

    private final MSSNSControllerFacebook controller;
    private final String videoSource;
    private final String title;
    private final String description;
    private final String[] shareTargets;
    /**
     * Set to the first UploadTask by upload and replaced through setActiveRequest.
     */
    private Object activeRequest;
    /**
     * An int, so offsets and sizes are limited to Integer.MAX_VALUE bytes. It stays 0 until
     * setFileSize, and while it is 0 every transferChunk call goes straight to the finishing task.
     */
    private int fileSize;
    private String sessionId;
    /**
     * Null until setVideoId, so reports made before then carry a null id.
     */
    private String videoId;

    public VideoUploader(MSSNSControllerFacebook controller, String videoSource, String title, String description, String[] shareTargets) {
        this.controller = controller;
        this.videoSource = videoSource;
        this.title = title;
        this.description = description;
        this.shareTargets = shareTargets;
    }

    public static void upload(VideoUploader uploader) {
        UploadTask start = new UploadTask(uploader, 0);
        uploader.activeRequest = start;
        // Posted to the UI thread, so upload returns before the first task runs.
        MSSNSControllerFacebook.getActivity(uploader.controller).runOnUiThread(start);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns null instead of throwing when the file cannot be opened; transferChunk treats that
     * null as a read failure.
     */
    public static InputStream openStream(VideoUploader uploader, String source) {
        try {
            return new FileInputStream(source);
        } catch (IOException e) {
            Logger.e(TAG, "Cannot open video " + source);
            return null;
        }
    }

    public static void closeStream(VideoUploader uploader, InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onUploadStarted(VideoUploader uploader) {
        report(uploader, 0, 0);
    }

    /** Sends the bytes from start to end (at most to the end of the file); past the end, finishes. */
    public static void transferChunk(VideoUploader uploader, int start, int end) {
        // An offset at or past the file size means every byte has been sent. For example, with
        // fileSize 100 and start 100, UploadTask with 1 runs inline instead of a read.
        if (start >= uploader.fileSize) {
            new UploadTask(uploader, 1).run();
            return;
        }
        // end is clamped to the file size: with fileSize 100, start 64 and end 128, the buffer
        // holds 36 bytes (100 - 64).
        byte[] chunk = new byte[Math.min(end, uploader.fileSize) - start];
        // The file is reopened for each chunk and skipped forward to start, so no stream is shared
        // between chunks.
        InputStream stream = openStream(uploader, uploader.videoSource);
        try {
            // A null stream, a short skip and a short read all become the same IOException, so one
            // handler covers them. A single read may return fewer bytes than asked even before the
            // end of the file, and that also counts as a failure.
            if (stream == null || stream.skip(start) != start || stream.read(chunk) != chunk.length) {
                throw new IOException("short read");
            }
        } catch (IOException e) {
            Logger.e(TAG, "Read video failed! " + e);
            // A failed read ends the whole upload with state 2 and progress 0; the chunk is not
            // retried.
            completeUpload(uploader, false);
            return;
        } finally {
            if (stream != null) {
                closeStream(uploader, stream);
            }
        }
        // Runs inline on the calling thread, after the stream is closed.
        new VideoUploadHolderTwo(uploader, start, chunk).run();
    }

    public static void setProgress(VideoUploader uploader, int progress) {
        // The value is reported as given, with state 0; this method does not check its range.
        report(uploader, 0, progress);
    }

    public static void onFinished(VideoUploader uploader) {
        new UploadTask(uploader, 2).run();
    }

    public static void completeUpload(VideoUploader uploader, boolean success) {
        notifyFinished(uploader, success);
    }

    public static void notifyFinished(VideoUploader uploader, boolean success) {
        // Success reports state 1 with 100, and failure reports state 2 with 0, whatever progress
        // was reported before.
        report(uploader, success ? 1 : 2, success ? 100 : 0);
    }

    private static void report(VideoUploader uploader, int state, int progress) {
        // Reads videoId when the report is made, not when the upload began.
        Cocos2dxHelper.runOnGLThread(new DispatchRunnable2(uploader.controller, state, uploader.videoId, progress));
    }

    public static void setActiveRequest(VideoUploader uploader, Object request) {
        uploader.activeRequest = request;
    }

    public static String getVideoSource(VideoUploader uploader) {
        return uploader.videoSource;
    }

    public static int getFileSize(VideoUploader uploader) {
        return uploader.fileSize;
    }

    public static void setFileSize(VideoUploader uploader, int fileSize) {
        uploader.fileSize = fileSize;
    }

    public static String getUploadSessionId(VideoUploader uploader) {
        return uploader.sessionId;
    }

    public static void setSessionId(VideoUploader uploader, String sessionId) {
        uploader.sessionId = sessionId;
    }

    public static String getVideoId(VideoUploader uploader) {
        return uploader.videoId;
    }

    public static void setVideoId(VideoUploader uploader, String videoId) {
        uploader.videoId = videoId;
    }

    public static String[] getShareTargets(VideoUploader uploader) {
        return uploader.shareTargets;
    }

    public static String getTitle(VideoUploader uploader) {
        return uploader.title;
    }

    public static String getDescription(VideoUploader uploader) {
        return uploader.description;
    }
}
