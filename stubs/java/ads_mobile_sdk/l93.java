/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): RewardedAd, loaded at once with
 * a blank ad (see ks). */
package ads_mobile_sdk;

import android.app.Activity;

import unnamed.AdLoadListener;
import unnamed.RewardListener;

public final class l93 extends ks {
    l93(String adUnitId) {
        super(adUnitId);
    }

    public static void load(String adUnitId, AdLoadListener callback) {
        deliver(new l93(adUnitId), callback);
    }

    public void show(Activity activity, RewardListener rewardListener) {
        present(rewardListener);
    }
}
