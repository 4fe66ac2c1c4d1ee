/*
 * Handles the download service's requests. f, g, h and i return the one-word action sets for
 * download, cancel, pause and query. b gives each download an id from a counter starting at 1,
 * queues its DownloadTask on a single worker thread, and records it in a concurrent map. c removes
 * and cancels a download, d cancels but keeps it, e reports its status and bytes, and a lists the
 * known ids. Every answer reaches the ResponseHandler as a Bundle holding "id" and "status".
 */
package com.amazonaws.mobile.downloader;

import android.content.Intent;
import android.os.Bundle;

import com.amazonaws.mobile.downloader.service.DownloadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DownloadTaskFuture;

/**
 * The download service's request handling: an Intent's action picks download, pause, cancel or
 * query; the download's URL is the Intent's data and its id the extra "id".
 */
public class HttpDownloadUtility {
    private static final HashSet<String> DOWNLOAD = new HashSet<>(Arrays.asList("download"));
    private static final HashSet<String> CANCEL = new HashSet<>(Arrays.asList("cancel"));
    private static final HashSet<String> PAUSE = new HashSet<>(Arrays.asList("pause"));
    private static final HashSet<String> QUERY = new HashSet<>(Arrays.asList("query"));
    /**
     * One thread means downloads run one after another in the order submitted; later ones wait.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A concurrent map lets the request methods read and change entries without an outer lock.
     */
    private final Map<Long, DownloadTaskFuture> downloads = new ConcurrentHashMap<>();
    /**
     * Ids start at 1, so the -1 that c, d and e use for a missing extra never matches and answers
     * "unknown".
     */
    private final AtomicLong nextId = new AtomicLong(1);

    public static HashSet<String> f() {
        return DOWNLOAD;
    }

    public static HashSet<String> g() {
        return CANCEL;
    }

    public static HashSet<String> h() {
        return PAUSE;
    }

    public static HashSet<String> i() {
        return QUERY;
    }

    /** Adds the ids of the downloads in progress to the list. */
    public static void a(HttpDownloadUtility utility, Intent intent, ArrayList list) {
        // Every id still in the map is added, paused and finished ones included, since only c
        // removes entries; the Intent is not read.
        list.addAll(utility.downloads.keySet());
    }

    /** Starts downloading the Intent's URL into the file. */
    public static void b(HttpDownloadUtility utility, Intent intent, String filePath, ResponseHandler handler) {
        // Ids come out 1, 2, 3 and so on, each unique even across threads.
        long id = utility.nextId.getAndIncrement();
        DownloadTask task = new DownloadTask(intent.getDataString(), new HttpDownloadObserver(filePath));
        // "started" means queued: the task may still wait behind earlier downloads.
        utility.downloads.put(id, new DownloadTaskFuture(task, utility.executor.submit(task)));
        handler.onResponse(answer(id, "started"));
    }

    /** Cancels a download and forgets it. */
    public static void c(HttpDownloadUtility utility, Intent intent, ResponseHandler handler) {
        long id = intent.getLongExtra("id", -1);
        DownloadTaskFuture download = utility.downloads.remove(id);
        if (download != null) {
            // cancel(true) interrupts the worker if the task is running; a task still queued never
            // starts.
            download.downloadFuture.cancel(true);
        }
        // The id is echoed as read, so a request without the extra answers -1 with "unknown".
        handler.onResponse(answer(id, download == null ? "unknown" : "cancelled"));
    }

    /** Pauses a download: it stops and stays known. */
    public static void d(HttpDownloadUtility utility, Intent intent, ResponseHandler handler) {
        long id = intent.getLongExtra("id", -1);
        // The entry stays in the map, so a later query still finds it and answers "paused".
        DownloadTaskFuture download = utility.downloads.get(id);
        if (download != null) {
            download.downloadFuture.cancel(true);
        }
        handler.onResponse(answer(id, download == null ? "unknown" : "paused"));
    }

    /** Reports a download's bytes so far. */
    public static void e(HttpDownloadUtility utility, Intent intent, ResponseHandler handler) {
        long id = intent.getLongExtra("id", -1);
        DownloadTaskFuture download = utility.downloads.get(id);
        // Cancellation is checked first because a cancelled future also counts as done. After
        // that, a future not done yet is "running", and a done one is "failed" if the task stored
        // an error, else "done".
        Bundle result = answer(id, download == null ? "unknown"
                : download.downloadFuture.isCancelled() ? "paused"
                : !download.downloadFuture.isDone() ? "running"
                : download.downloadTask.error != null ? "failed" : "done");
        if (download != null) {
            // These are read while the task may still be writing them; the observer's fields are
            // volatile, so the latest values are seen.
            result.putLong("bytesTransferred", download.downloadTask.observer.getBytesTransferred());
            result.putLong("bytesTotal", download.downloadTask.observer.getBytesTotal());
        }
        handler.onResponse(result);
    }

    private static Bundle answer(long id, String status) {
        Bundle result = new Bundle();
        result.putLong("id", id);
        result.putString("status", status);
        return result;
    }
}
