package com.amazonaws.mobile.content;

import com.amazonaws.services.s3.model.ObjectMetadata;

/** A content item described by its S3 metadata, with its local state. */
public class S3ContentMeta extends ContentItem {
    public final ContentState contentState;

    public S3ContentMeta(String filePath, ObjectMetadata metadata, ContentState contentState) {
        super(filePath, metadata.getContentLength(), metadata.getLastModified() == null ? 0 : metadata.getLastModified().getTime(), null);
        this.contentState = contentState;
    }
}
