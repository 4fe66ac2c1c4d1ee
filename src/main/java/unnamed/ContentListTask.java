package unnamed;

import com.amazonaws.mobile.content.ContentListHandler;

import java.util.List;

/** Hands one batch of a content listing (PendingTask 1) to its handler on the UI thread. */
public final class ContentListTask implements Runnable {
    public final ContentListHandler handler;
    public final int startIndex;
    public final List batch;
    public final boolean hasMore;

    public ContentListTask(PendingTask task, int startIndex, List batch, boolean hasMore) {
        this.handler = (ContentListHandler) task.payload;
        this.startIndex = startIndex;
        this.batch = batch;
        this.hasMore = hasMore;
    }

    @Override
    public void run() {
        handler.onContentReceived(startIndex, batch, hasMore);
    }
}
