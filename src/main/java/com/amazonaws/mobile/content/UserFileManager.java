/*
 * Maps each relative file path to the key prefix + path in the bucket and to a file of the same
 * path under localContentDir. listAvailableContent pages through listings and hands each page to a
 * handler. getContent serves the local copy or downloads it, stamping the copy with the remote
 * time. uploadContent puts a file and reports the bytes sent, and deleteRemoteContent removes both
 * copies. Failures in listing, getting and uploading go to the handler or listener rather than
 * being thrown.
 */
package com.amazonaws.mobile.content;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user files under one prefix of an S3 bucket, with a local copy of each downloaded file.
 * Its calls block, so they run on worker threads.
 */
public class UserFileManager {
    public interface BuilderResultHandler {
        void onComplete(UserFileManager userFileManager);
    }

    private final AmazonS3 s3;
    private final String bucket;
    private final String prefix;
    private final File localContentDir;

    public UserFileManager(AmazonS3 s3, String bucket, String prefix, File localContentDir) {
        this.s3 = s3;
        this.bucket = bucket;
        this.prefix = prefix;
        this.localContentDir = localContentDir;
        // Creates the folder and its parents up front; an existing folder is left as is.
        localContentDir.mkdirs();
    }

    public String getLocalContentPath() {
        return localContentDir.getAbsolutePath();
    }

    /** Lists the files whose path starts with the given one, a page at a time. */
    public void listAvailableContent(String path, ContentListHandler handler) {
        try {
            ListObjectsRequest request = new ListObjectsRequest().withBucketName(bucket).withPrefix(prefix + path);
            // Running count of items handed over, so each page carries its offset in the whole
            // listing: pages of 1000 start at 0, then 1000.
            int startIndex = 0;
            ObjectListing listing;
            do {
                listing = s3.listObjects(request);
                List<ContentItem> items = new ArrayList<>();
                for (S3ObjectSummary summary : listing.getObjectSummaries()) {
                    String filePath = summary.getKey().substring(prefix.length());
                    items.add(new ContentItem(filePath, summary.getSize(), summary.getLastModified().getTime(), localFile(filePath)));
                }
                // A false return stops paging before any further request is sent.
                if (!handler.onContentReceived(startIndex, items, listing.isTruncated())) {
                    return;
                }
                startIndex += items.size();
                // When S3 gives no next marker, the last key of this page, rebuilt as prefix plus
                // its relative path, makes the next request start after it.
                request.setMarker(listing.getNextMarker() != null ? listing.getNextMarker()
                        : items.isEmpty() ? null : prefix + items.get(items.size() - 1).getFilePath());
            } while (listing.isTruncated());
        } catch (Exception e) {
            handler.onError(e);
        }
    }

    /** Serves the local copy or downloads the file, as the policy says. */
    public void getContent(String filePath, long fileSize, ContentDownloadPolicy policy, boolean pinOnCompletion,
                           ContentProgressListener listener) {
        File file = localFile(filePath);
        try {
            if (file.exists()) {
                // Under DOWNLOAD_IF_NOT_CACHED the remote time counts as 0, so any existing copy
                // wins without a metadata request. Otherwise the server time decides: local 1000
                // and remote 900 serve the copy, while remote 1500 downloads again.
                long remoteTime = policy == ContentDownloadPolicy.DOWNLOAD_IF_NOT_CACHED ? 0
                        : s3.getObjectMetadata(bucket, prefix + filePath).getLastModified().getTime();
                // Equal times count as current, which holds after a download because the copy gets
                // the server's time.
                if (remoteTime <= file.lastModified()) {
                    listener.onSuccess(new ContentItem(filePath, file.length(), file.lastModified(), file));
                    return;
                }
            }
            // Nested paths such as "a/b/c.txt" need their folders before the download can write
            // the file.
            file.getParentFile().mkdirs();
            ObjectMetadata metadata = s3.getObject(new GetObjectRequest(bucket, prefix + filePath), file);
            // Stamping the copy with the server's time lets the DOWNLOAD_IF_NEWER_EXIST check
            // compare like with like later.
            file.setLastModified(metadata.getLastModified().getTime());
            // A single update at the end, with the full length as both current and total.
            listener.onProgressUpdate(filePath, false, file.length(), file.length());
            listener.onSuccess(new ContentItem(filePath, file.length(), file.lastModified(), file));
        } catch (Exception e) {
            listener.onError(filePath, e);
        }
    }

    /** Uploads a local file as the given path, reporting the bytes sent. */
    public void uploadContent(File file, String filePath, ContentProgressListener listener) {
        final long total = file.length();
        // A one-slot array lets the lambda add to the count, since captured locals must stay
        // effectively final.
        final long[] sent = {0};
        try {
            PutObjectRequest request = new PutObjectRequest(bucket, prefix + filePath, file);
            request.setGeneralProgressListener(event -> {
                // Part-start events and events without bytes are skipped; the sum is capped at the
                // file length, so the reported count never exceeds total.
                if (event.getEventCode() == ProgressEvent.PART_STARTED_EVENT_CODE || event.getBytesTransferred() <= 0) {
                    return;
                }
                sent[0] = Math.min(total, sent[0] + event.getBytesTransferred());
                listener.onProgressUpdate(filePath, false, sent[0], total);
            });
            s3.putObject(request);
            // The time reported is the device clock at completion, not the server's.
            listener.onSuccess(new ContentItem(filePath, total, System.currentTimeMillis(), file));
        } catch (Exception e) {
            listener.onError(filePath, e);
        }
    }

    /** Deletes the remote file and its local copy; S3's error is thrown. */
    public void deleteRemoteContent(String filePath) {
        // The local copy is deleted only after the remote delete returns; if S3 throws, the local
        // file stays.
        s3.deleteObject(bucket, prefix + filePath);
        localFile(filePath).delete();
    }

    private File localFile(String filePath) {
        return new File(localContentDir, filePath);
    }
}
