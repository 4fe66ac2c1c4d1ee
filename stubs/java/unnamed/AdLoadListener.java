/* Stand-in for the Google Mobile Ads SDK (next-gen): AdLoadCallback, told of the loaded ad or of
 * the load error. */
package unnamed;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(AdLoadError error);
}
