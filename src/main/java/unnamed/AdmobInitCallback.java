/*
 * Bridges the Mobile Ads SDK's adapter initialization callback to MSAdsAdmob by passing the stored
 * instance and the reported status to the static MSAdsAdmob.onInitialized.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import com.talmedor.game.MSInterface.Ads.Medium.MSAdsAdmob;

/**
 * Hands the end of the Mobile Ads SDK's initialization to MSAdsAdmob.
 */
public final class AdmobInitCallback implements OnAdapterInitializationCompleteListener {
    public final MSAdsAdmob admob;

    public AdmobInitCallback(MSAdsAdmob admob) {
        this.admob = admob;
    }

    @Override
    public final void onAdapterInitializationComplete(db1 status) {
        MSAdsAdmob.onInitialized(this.admob, status);
    }
}
