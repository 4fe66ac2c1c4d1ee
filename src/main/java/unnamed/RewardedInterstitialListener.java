/*
 * Handles full-screen callbacks for a rewarded interstitial ad by logging each event and reporting
 * show, click and failed-show to GameAnalytics with the ad unit id. On dismissal or a failed show,
 * it clears the held ad, starts a new load and posts a ManagerRunnable to the Cocos2dx GL thread.
 * That runnable gets code 6 after a dismissal and 7 after a failure.
 */
package unnamed;

import com.talmedor.game.MSInterface.Ads.Admob.MSAds_RewardedInterstitial;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

public final class RewardedInterstitialListener implements FullScreenAdCallback {
   public final MSAds_RewardedInterstitial ad;

   public RewardedInterstitialListener(MSAds_RewardedInterstitial ad) {
      this.ad = ad;
   }

   @Override
   public final void onAdShowed() {
      Logger.d("MSAds_RewardedInter", "onAdShowedFullScreenContent");
      String adUnitId = MSAds_RewardedInterstitial.getAdUnitId(this.ad);
      MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Show, adUnitId);
   }

   @Override
   public final void onAdDismissed() {
      Logger.d("MSAds_RewardedInter", "onAdDismissedFullScreenContent");
      MSAds_RewardedInterstitial ad = this.ad;
      // The held ad is cleared before the reload starts, so the finished ad is no longer held when
      // loading begins.
      MSAds_RewardedInterstitial.clearAd(ad, null);
      ad.loadAd();
      Cocos2dxActivity activity = MSAds_RewardedInterstitial.getActivity(ad);
      MSAdsManager manager = MSAds_RewardedInterstitial.getManager(ad);
      // Throws NullPointerException if the ad has no manager, so nothing is posted to the GL
      // thread.
      Objects.requireNonNull(manager);
      // Posts the manager notification onto the game's GL thread rather than running it on the
      // callback thread.
      activity.runOnGLThread(new ManagerRunnable(manager, 6));
   }

   @Override
   public final void onAdClicked() {
      Logger.d("MSAds_RewardedInter", "onAdClicked");
      String adUnitId = MSAds_RewardedInterstitial.getAdUnitId(this.ad);
      MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Clicked, adUnitId);
   }

   @Override
   public final void onAdFailedToShow(AdError2 error) {
      Logger.d("MSAds_RewardedInter", "onAdFailedToShowFullScreenContent: ".concat(error.message));
      MSAds_RewardedInterstitial ad = this.ad;
      String adUnitId = MSAds_RewardedInterstitial.getAdUnitId(ad);
      // A failed show is recorded before the ad is cleared and reloaded.
      MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.FailedShow, adUnitId);
      MSAds_RewardedInterstitial.clearAd(ad, null);
      ad.loadAd(10);
      Cocos2dxActivity activity = MSAds_RewardedInterstitial.getActivity(ad);
      MSAdsManager manager = MSAds_RewardedInterstitial.getManager(ad);
      Objects.requireNonNull(manager);
      activity.runOnGLThread(new ManagerRunnable(manager, 7));
   }
}
