/* Stand-in for the Google Mobile Ads SDK (next-gen): RewardedInterstitialAd, loaded at once with a
 * blank ad (see ks). */
package unnamed;

import android.app.Activity;

public final class LoadedRewardedAd extends ads_mobile_sdk.ks {
    LoadedRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(String adUnitId, AdLoadListener callback) {
        deliver(new LoadedRewardedAd(adUnitId), callback);
    }

    public void show(Activity activity, RewardListener rewardListener) {
        present(rewardListener);
    }
}
