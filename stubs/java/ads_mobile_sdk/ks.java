/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): a full-screen ad; as loaded, an
 * InterstitialAd. The stand-in ad network fills each request with a blank ad at once, and showing
 * one reports showed, the reward where there is one, then dismissed. A test may set failLoads or
 * failShows to make requests or shows fail. */
package ads_mobile_sdk;

import android.app.Activity;

import unnamed.AdError2;
import unnamed.AdLoadError;
import unnamed.AdLoadListener;
import unnamed.AdLoadResult;
import unnamed.EarnedReward;
import unnamed.FullScreenAdCallback;
import unnamed.RewardListener;

public class ks implements AdLoadResult {
    public static volatile boolean failLoads;
    public static volatile boolean failShows;

    private final String adUnitId;
    private FullScreenAdCallback adEventCallback;

    protected ks(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(String adUnitId, AdLoadListener callback) {
        deliver(new ks(adUnitId), callback);
    }

    protected static void deliver(ks ad, AdLoadListener callback) {
        if (failLoads) {
            callback.onAdFailedToLoad(new AdLoadError(3, "No fill."));
        } else {
            callback.onAdLoaded(ad);
        }
    }

    public ks a() {
        return this;
    }

    public String getResponseInfo() {
        return "ResponseInfo(adUnitId=" + adUnitId + ")";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdEventCallback(FullScreenAdCallback callback) {
        adEventCallback = callback;
    }

    public void show(Activity activity) {
        present(null);
    }

    protected void present(RewardListener rewardListener) {
        FullScreenAdCallback callback = adEventCallback;
        if (failShows) {
            if (callback != null) {
                callback.onAdFailedToShow(new AdError2(1, "The ad could not be shown."));
            }
            return;
        }
        if (callback != null) {
            callback.onAdShowed();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new EarnedReward("coins", 1));
        }
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
