/*
 * Presents a platform android.net.http.HeaderBlock as Cronet's UrlResponseInfo.HeaderBlock. Both
 * getters return the delegate's list or map directly, and no copy is made here.
 */
package unnamed;

import android.net.http.HeaderBlock;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

public final class HeaderBlockAdapter extends UrlResponseInfo.HeaderBlock {
    public final HeaderBlock headerBlock;

    public HeaderBlockAdapter(HeaderBlock headerBlock) {
        this.headerBlock = headerBlock;
    }

    @Override
    public final List getAsList() {
        return this.headerBlock.getAsList();
    }

    @Override
    public final Map getAsMap() {
        return this.headerBlock.getAsMap();
    }
}
