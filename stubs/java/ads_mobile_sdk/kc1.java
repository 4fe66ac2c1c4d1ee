/* Stand-in for the Google Mobile Ads SDK (shrunk name): holds the initialization settings. */
package ads_mobile_sdk;

public final class kc1 {
    public Object a;
}
