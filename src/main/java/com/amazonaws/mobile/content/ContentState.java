package com.amazonaws.mobile.content;

/** Where a content item stands: only on the server, cached, or cached with a newer remote copy. */
public enum ContentState {
    REMOTE, CACHED, CACHED_NEW_VERSION_AVAILABLE, TRANSFERRING
}
