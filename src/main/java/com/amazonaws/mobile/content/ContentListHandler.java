package com.amazonaws.mobile.content;

import java.util.List;

/** Receives a listing page by page; returning false stops it. */
public interface ContentListHandler {
    boolean onContentReceived(int startIndex, List<ContentItem> partialResults, boolean hasMoreResults);

    void onError(Exception ex);
}
