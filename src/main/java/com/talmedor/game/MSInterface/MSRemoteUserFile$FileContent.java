package com.talmedor.game.MSInterface;

/**
 * Element type of the content lists that are cached and reported to onContentsList: a file's path
 * under the user-file prefix (as getFileContent and deleteResource take it), its size in bytes and
 * its last change in milliseconds.
 */
public final class MSRemoteUserFile$FileContent{
    public final String filePath;
    public final long size;
    public final long lastModifiedTime;

    public MSRemoteUserFile$FileContent(String filePath, long size, long lastModifiedTime) {
        this.filePath = filePath;
        this.size = size;
        this.lastModifiedTime = lastModifiedTime;
    }
};
