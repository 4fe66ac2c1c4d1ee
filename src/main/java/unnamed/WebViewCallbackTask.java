/*
 * Runnable that reports a web view event to the Cocos2d-x helper, using a value taken from the
 * client's Cocos2dxWebView. Mode 0 forwards the payload as a JavaScript callback, and any other
 * mode forwards it as a loading failure.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxWebView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public final class WebViewCallbackTask implements Runnable {
    /**
     * Zero selects the JavaScript callback and any other value selects the load-failure report.
     */
    public final int mode;
    public final CocosWebViewClient webView;
    public final String payload;

    public WebViewCallbackTask(CocosWebViewClient client, String payload, int i) {
        this.mode = i;
        this.webView = client;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String payload = this.payload;
        CocosWebViewClient client = this.webView;
        switch (i) {
            case 0:
                Cocos2dxWebViewHelper._onJsCallback(Cocos2dxWebView.b((Cocos2dxWebView) client.view), payload);
                break;
            default:
                Cocos2dxWebViewHelper._didFailLoading(Cocos2dxWebView.b((Cocos2dxWebView) client.view), payload);
                break;
        }
    }
}
