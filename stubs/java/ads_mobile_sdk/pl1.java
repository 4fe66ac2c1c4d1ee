/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): the ad response that
 * AdResponseProvider hands out. */
package ads_mobile_sdk;

public class pl1 {
}
