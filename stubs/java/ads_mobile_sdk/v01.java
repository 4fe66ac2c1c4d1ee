/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): a value that the builders in
 * unnamed (AdBuilderWrapper) start from. */
package ads_mobile_sdk;

public class v01 {
}
