/* Stand-in for the Cocos2d-x engine's web-view client (engine internal, shrunk): the web view whose
 * page events the engine's tasks report under its tag. */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CocosWebViewClient extends WebViewClient {
    public WebView view;
}
