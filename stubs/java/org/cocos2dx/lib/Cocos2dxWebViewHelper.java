/*
 * Stand-in for the Cocos2d-x engine's web-view helper: the registered web views by tag, the
 * context and layout they sit in (shrunk accessors a, b, c). Page events reach the engine as the
 * native calls it makes (recorded by NativeCalls).
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class Cocos2dxWebViewHelper {
    private static final SparseArray<Cocos2dxWebView> sWebViews = new SparseArray<>();

    public static Context a() {
        return Cocos2dxActivity.getContext();
    }

    public static FrameLayout b() {
        return ((Cocos2dxActivity) Cocos2dxActivity.getContext()).GetFrameLayout();
    }

    public static SparseArray<Cocos2dxWebView> c() {
        return sWebViews;
    }

    public static void _didFinishLoading(int index, String url) {
        NativeCalls.record("Cocos2dxWebViewHelper.didFinishLoading", new Object[] {index, url});
    }

    public static void _didFailLoading(int index, String url) {
        NativeCalls.record("Cocos2dxWebViewHelper.didFailLoading", new Object[] {index, url});
    }

    public static void _onJsCallback(int index, String message) {
        NativeCalls.record("Cocos2dxWebViewHelper.onJsCallback", new Object[] {index, message});
    }
}
