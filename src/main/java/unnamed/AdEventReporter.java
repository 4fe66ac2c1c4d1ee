/*
 * Declares callbacks for an ad click, an ad impression and an ad opening.
 */
package unnamed;

public interface AdEventReporter {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();
}
