/* Stand-in for the Google Mobile Ads SDK's mediation (shrunk, renamed): a mediated native ad with
 * video, and the callbacks its video events go to. */
package unnamed;

public class MediaAdAdapter {
    public ads_mobile_sdk.qy1 videoCallbacks;
}
