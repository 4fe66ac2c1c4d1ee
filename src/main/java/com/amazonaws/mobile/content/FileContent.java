package com.amazonaws.mobile.content;

import java.io.File;

/** A content item that is a file in the local cache. */
public class FileContent extends ContentItem {
    public FileContent(File file, String filePath) {
        super(filePath, file.length(), file.lastModified(), file);
    }
}
