/*
 * Turns paged listing results into FileContent records (path, size, last-modified time) added to
 * one shared list. Once the last page arrives, it hands that list to ContentListCallback. A
 * listing error goes straight to the callback's onError. Pages are added in the order they arrive,
 * without any locking.
 */
package unnamed;

import com.amazonaws.mobile.content.ContentItem;
import com.talmedor.game.MSInterface.MSRemoteUserFile;
import com.talmedor.game.MSInterface.MSRemoteUserFile$FileContent;

import java.util.List;

/** Collects a user's files page by page; the callback gets the whole list at the end. */
public final class ContentListHandler implements com.amazonaws.mobile.content.ContentListHandler {
    public final MSRemoteUserFile owner;
    public final String snsType;
    public final String prefix;
    /**
     * This is the caller's list, and it grows across pages; onComplete gets this same object, so
     * its size is the total of all pages.
     */
    public final List<MSRemoteUserFile$FileContent> contentList;
    public final ContentListCallback callback;

    public ContentListHandler(MSRemoteUserFile owner, String snsType, String prefix,
                              List<MSRemoteUserFile$FileContent> contentList, ContentListCallback callback) {
        this.owner = owner;
        this.snsType = snsType;
        this.prefix = prefix;
        this.contentList = contentList;
        this.callback = callback;
    }

    @Override
    public boolean onContentReceived(int startIndex, List<ContentItem> partialResults, boolean hasMoreResults) {
        for (ContentItem item : partialResults) {
            contentList.add(new MSRemoteUserFile$FileContent(item.getFilePath(), item.getSize(), item.getLastModifiedTime()));
        }
        // Only the page with hasMoreResults false triggers completion; for example, pages of 50
        // and 20 items give one onComplete with 70 entries.
        if (!hasMoreResults) {
            callback.onComplete(contentList);
        }
        return true;
    }

    @Override
    public void onError(Exception ex) {
        callback.onError(ex);
    }
}
