/* Stand-in for the Google Mobile Ads SDK (next-gen): the full-screen ad event callback
 * (showed, dismissed, clicked, failed to show). The SDK calls the onAd... methods; callbacks
 * written against the shorter names (onShown...) get them through the defaults. */
package unnamed;

public interface FullScreenAdCallback {
    default void onAdShowed() {
        onShown();
    }

    default void onAdDismissed() {
        onDismissed();
    }

    default void onAdClicked() {
        onClicked();
    }

    default void onAdFailedToShow(AdError2 error) {
        onShowFailed(error);
    }

    default void onShown() {
    }

    default void onDismissed() {
    }

    default void onClicked() {
    }

    default void onShowFailed(AdError2 error) {
    }
}
