/*
 * Stand-in for the Cocos2d-x engine's web view helper: the web views by id, and the engine (native)
 * told that a page finished loading.
 */
package org.cocos2dx.lib;

import android.util.SparseArray;

public class Cocos2dxWebViewHelper {
    private static final SparseArray<Cocos2dxWebView> webViews = new SparseArray<>();

    public static SparseArray<Cocos2dxWebView> c() {
        return webViews;
    }

    public static void _didFinishLoading(int index, String url) {
        NativeCalls.record("Cocos2dxWebViewHelper._didFinishLoading", new Object[] {index, url});
    }
}
