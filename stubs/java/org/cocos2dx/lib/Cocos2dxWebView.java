/*
 * Stand-in for the Cocos2d-x engine's web view: a WebView under the id the engine gave it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.webkit.WebView;

public class Cocos2dxWebView extends WebView {
    private final int viewTag;

    public Cocos2dxWebView(Context context, int viewTag) {
        super(context);
        this.viewTag = viewTag;
    }

    public static int b(Cocos2dxWebView view) {
        return view.viewTag;
    }
}
