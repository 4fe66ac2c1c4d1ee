/*
 * Listener for the ad inspector closing: the value passed on close goes unchanged to
 * MSAdsAdmob.onInspectorResult, and kind takes no part in that call.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;
import com.talmedor.game.MSInterface.Ads.Medium.MSAdsAdmob;

/**
 * Hands the ad inspector's outcome to MSAdsAdmob (kind 0).
 */
public final class InspectorCallback implements OnAdInspectorClosedListener {
    public final int kind;

    public InspectorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdInspectorClosed(p5 error) {
        MSAdsAdmob.onInspectorResult(error);
    }
}
