package com.amazonaws.mobile.content;

import java.io.File;

/** Told when the content cache removed one of its files, or could not delete it. */
public interface ContentRemovedListener {
    void onFileRemoved(File file);

    void onRemoveError(File file);
}
