/* Stand-in for the Cocos2d-x engine's download entry (engine internal, shrunk): a running download's
 * HTTP call and the callback its data goes to, kept in Cocos2dxDownloader's task map. */
package unnamed;

import okhttp3.internal.connection.RealCall;

public final class DownloadHolder {
    public RealCall call;
    public DownloadCallback callback;
}
