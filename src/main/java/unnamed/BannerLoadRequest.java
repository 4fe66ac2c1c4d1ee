/*
 * Holds the inputs for one sized load request: context, placement id, extras and a listener. It
 * reports the pixel width and height it was given through the AdSizeRequest size getters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BannerLoadRequest extends AdSizeRequest {
    public final int heightPx;

    public final AdLoadListener listener;
    public final int widthPx;
    public final Context context;
    public final Bundle extras;
    public final String placementId;
    /**
     * Always an empty string; no constructor argument sets it.
     */
    public final String suffix = "";

    public BannerLoadRequest(Context context, String placementId, Bundle extras, Bundle options, int widthPx, int heightPx, AdLoadListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.extras = extras;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.listener = listener;
    }

    @Override
    public final int getWidth() {
        return this.widthPx;
    }

    @Override
    public final int getHeight() {
        return this.heightPx;
    }
}
