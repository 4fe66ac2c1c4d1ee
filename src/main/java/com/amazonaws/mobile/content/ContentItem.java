package com.amazonaws.mobile.content;

import java.io.File;

/** A user file: its path under the manager's prefix, size and time, and its local copy if any. */
public class ContentItem {
    private final String filePath;
    private final long size;
    private final long lastModifiedTime;
    private final File file;

    public ContentItem(String filePath, long size, long lastModifiedTime, File file) {
        this.filePath = filePath;
        this.size = size;
        this.lastModifiedTime = lastModifiedTime;
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public File getFile() {
        return file;
    }
}
