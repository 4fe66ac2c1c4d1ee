/* Stand-in for the Google Mobile Ads SDK (shrunk name): the video callbacks of a mediated native
 * ad. */
package ads_mobile_sdk;

public interface qy1 {
    void onVideoComplete();
}
