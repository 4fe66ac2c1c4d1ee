/*
 * Turns the S3 objects under prefix + path into ContentItems and fetches each further page of the
 * listing only when the current page runs out. The constructor sends the first listObjects request
 * right away. After that, hasNext requests the next batch whenever the page is used up and the
 * listing was truncated. It serves as its own iterator, so the listing and page fields are the one
 * walk that every loop over it shares.
 */
package com.amazonaws.mobile.content;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import unnamed.FileCache;

/** Walks the objects under prefix + path page by page; the next page is fetched only when asked. */
public class AvailableS3ContentIterator implements Iterable<ContentItem>, Iterator<ContentItem> {
    private final AmazonS3 s3;
    private final String prefix;
    private final FileCache fileCache;
    private ObjectListing listing;
    private Iterator<S3ObjectSummary> page;

    public AvailableS3ContentIterator(AmazonS3 s3, String bucket, String prefix, String path, FileCache fileCache) {
        this.s3 = s3;
        this.prefix = prefix;
        this.fileCache = fileCache;
        this.listing = s3.listObjects(new ListObjectsRequest().withBucketName(bucket).withPrefix(prefix + path));
        this.page = listing.getObjectSummaries().iterator();
    }

    /** True when the next item needs another request to the server. */
    public boolean willNextBlock() {
        // An exhausted page with no truncation means the walk is over, not that a request is due.
        return !page.hasNext() && listing.isTruncated();
    }

    @Override
    public Iterator<ContentItem> iterator() {
        // Returning this means a second for-each picks up where the first stopped instead of
        // starting over.
        return this;
    }

    @Override
    public boolean hasNext() {
        // Only one batch is fetched per call; once that page has items, later calls see them and
        // send no request.
        if (willNextBlock()) {
            listing = s3.listNextBatchOfObjects(listing);
            page = listing.getObjectSummaries().iterator();
        }
        return page.hasNext();
    }

    @Override
    public ContentItem next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        S3ObjectSummary summary = page.next();
        // Keys always begin with the prefix because the request filters on prefix + path, so the
        // cut is in range; e.g. prefix "u1/" and key "u1/pics/a.png" give "pics/a.png".
        String filePath = summary.getKey().substring(prefix.length());
        File file = new File(fileCache.basePath, filePath);
        // A File is attached only if the cached copy exists on disk, else null.
        return new ContentItem(filePath, summary.getSize(), summary.getLastModified().getTime(), file.exists() ? file : null);
    }
}
