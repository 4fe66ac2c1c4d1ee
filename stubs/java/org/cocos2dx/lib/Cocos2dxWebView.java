/*
 * Stand-in for the Cocos2d-x engine's web view: a plain WebView that keeps the tag the engine
 * registered it under in Cocos2dxWebViewHelper (shrunk accessor b).
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.webkit.WebView;

public class Cocos2dxWebView extends WebView {
    private final int mViewTag;

    public Cocos2dxWebView(Context context, int viewTag) {
        super(context);
        mViewTag = viewTag;
    }

    public static int b(Cocos2dxWebView webView) {
        return webView.mViewTag;
    }
}
