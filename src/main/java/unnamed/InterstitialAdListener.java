/*
 * Bridges an interstitial ad's full-screen callbacks to its session and analytics, using the ad
 * only to look up its placement id and to close the session.
 */
package unnamed;

import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Interstitial;
import com.talmedor.game.MSInterface.Ads.MSInterstitialSession;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.utils.Logger;

/* Forwards full-screen events of an interstitial ad to its session and to analytics */
public final class InterstitialAdListener implements FullScreenAdCallback {

    public final MSAds_Interstitial ad;
    public final MSInterstitialSession session;

    public InterstitialAdListener(MSAds_Interstitial ad, MSInterstitialSession session) {
        this.ad = ad;
        this.session = session;
    }

    @Override
    public final void onShown() {
        // The session is marked opened before the show event is tracked.
        this.session.opened();
        String placementId = MSAds_Interstitial.getPlacementId(this.ad);
        MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Show, placementId);
    }

    @Override
    public final void onDismissed() {
        // A normal dismissal closes the session with false and 0 and records no analytics event.
        MSAds_Interstitial.closeSession(this.ad, this.session, false, 0);
    }

    @Override
    public final void onClicked() {
        String placementId = MSAds_Interstitial.getPlacementId(this.ad);
        MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Clicked, placementId);
    }

    @Override
    public final void onShowFailed(AdError2 adError) {
        Logger.d("MSAds_Interstitial", "onAdFailedToShowFullScreenContent: ".concat(adError.message));
        // Unlike onDismissed, the session is closed with true and 10, and the failure is both
        // logged with the ad error's message and tracked.
        MSAds_Interstitial.closeSession(this.ad, this.session, true, 10);
        String placementId = MSAds_Interstitial.getPlacementId(this.ad);
        MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.FailedShow, placementId);
    }

}
