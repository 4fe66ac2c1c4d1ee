/*
 * Binds one S3 client, bucket, key prefix and file cache together and hands out listing iterators
 * over that content. The static a exposes the cache, and c exposes the log tag, to code outside
 * the instance.
 */
package com.amazonaws.mobile.content;

import com.amazonaws.services.s3.AmazonS3;

import unnamed.FileCache;

/** Lists a bucket's content under a prefix and keeps the local copies in its file cache. */
public class ContentManager {
    private static final String LOG_TAG = "ContentManager";
    private final AmazonS3 s3;
    private final String bucket;
    private final String prefix;
    private final FileCache fileCache;

    public ContentManager(AmazonS3 s3, String bucket, String prefix, FileCache fileCache) {
        this.s3 = s3;
        this.bucket = bucket;
        this.prefix = prefix;
        this.fileCache = fileCache;
    }

    public static FileCache a(ContentManager manager) {
        return manager.fileCache;
    }

    public static String c() {
        return LOG_TAG;
    }

    /**
     * Each call sends a new listObjects request at once, since the iterator's constructor does.
     */
    public AvailableS3ContentIterator getAvailableContentIterator(String path) {
        return new AvailableS3ContentIterator(s3, bucket, prefix, path, fileCache);
    }
}
