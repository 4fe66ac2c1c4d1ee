/*
 * A Runnable carrying one of three deferred jobs chosen by kind, whose generic fields each
 * constructor fills differently. Kind 0 loads a string into the Cocos2dx web view registered under
 * code. Kind 1 lists content under a ContentManager path and posts it to the UI thread in batches.
 * Kind 2 removes a listener from a registry and, only if that removal succeeds, sends it an error
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.webkit.WebView;

import com.amazonaws.mobile.content.AvailableS3ContentIterator;
import com.amazonaws.mobile.content.ContentItem;
import com.amazonaws.mobile.content.ContentListHandler;
import com.amazonaws.mobile.content.ContentManager;
import com.amazonaws.mobile.util.ThreadUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.lib.Cocos2dxWebView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.cocos2dx.utils.Logger;

public final class PendingTask implements Runnable {
    public final int kind;
    public Object extra;
    public final String target;
    public final Object source;
    public int code;
    public final Object payload;

    /**
     * Kind 2 setup. extra is the ServiceContext whose registry holds the listener, and code and
     * payload carry the error.
     */
    public PendingTask(
            ServiceContext listenerSet, String targetPackage, ListenerRecord listener, int errorCode, String errorMessage) {
        this.kind = 2;
        this.extra = listenerSet;
        this.target = targetPackage;
        this.source = listener;
        this.code = errorCode;
        this.payload = errorMessage;
    }

    /**
     * Kind 0 setup. run passes token as the data, orderId as the MIME type and type as the
     * encoding, with uri as the base URL and code as the key of the web view.
     */
    public PendingTask(int code, String uri, String token, String orderId, String type) {
        this.kind = 0;
        this.code = code;
        this.target = uri;
        this.payload = token;
        this.extra = orderId;
        this.source = type;
    }

    /**
     * Kind 1 setup. code starts at 0 and becomes the start index of each batch that is posted.
     */
    public PendingTask(ContentManager manager, String path, ContentListHandler handler) {
        this.kind = 1;
        this.source = manager;
        this.payload = handler;
        this.target = path;
        this.code = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // This branch serves kind 2 and any unrecognised kind.
            default: {
                ConcurrentHashMap listeners = ((ServiceContext) this.extra).registry.listeners;
                String targetPackage = this.target;
                ListenerRecord listener = (ListenerRecord) this.source;
                // The two-argument remove succeeds only while the key still maps to this listener.
                // A listener that was replaced or already removed gets no callback.
                if (listeners.remove(targetPackage, listener)) {
                    String errorMessage = (String) this.payload;
                    int errorCode = this.code;
                    Bundle bundle = new Bundle();
                    bundle.putString("targetPackage", targetPackage);
                    bundle.putInt("errorCode", errorCode);
                    bundle.putString("errorMessage", errorMessage);
                    listener.callback.onError(bundle);
                }
                return;
            }
            case 1:
                // extra is replaced by the content iterator, so the loop and the willNextBlock
                // check below share one iterator.
                this.extra = ((ContentManager) this.source).getAvailableContentIterator(this.target);

                try {
                    ArrayList batch = new ArrayList<>();
                    for (ContentItem item : (AvailableS3ContentIterator) this.extra) {
                        Logger.d(ContentManager.c(), "Found file: " + item.getFilePath());
                        batch.add(item);
                        // When the next item would block, the items gathered so far are posted at
                        // once and code advances by the batch size. For example, batches of 3 and
                        // then 2 items are posted with start indexes 0 and 3.
                        if (((AvailableS3ContentIterator) this.extra).willNextBlock()) {
                            int batchSize = batch.size();
                            int startIndex = this.code;
                            ThreadUtils.runOnUiThread(new ContentListTask(this, startIndex, batch, true));
                            batch = new ArrayList<>();
                            this.code += batchSize;
                        }
                    }

                    int startIndex = this.code;
                    // After iteration completes, the remaining batch is posted with false, even
                    // when it is empty.
                    ThreadUtils.runOnUiThread(new ContentListTask(this, startIndex, batch, false));
                } catch (Exception e) {
                    Logger.e(ContentManager.c(), e.getMessage(), e);
                    ThreadUtils.runOnUiThread(new ErrorTask(this, false, e, 10));
                }
                return;
            case 0: {
                WebView view = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.code);
                // A code with no registered web view is ignored without any report.
                if (view != null) {
                    String data = (String) this.payload;
                    String mimeType = (String) this.extra;
                    String encoding = (String) this.source;
                    view.loadDataWithBaseURL(this.target, data, mimeType, encoding, null);
                }
                return;
            }
        }
    }
}
