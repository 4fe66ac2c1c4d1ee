/* Stand-in for the Google Mobile Ads SDK (shrunk name): a lazily set holder of the SDK's
 * component graph. */
package ads_mobile_sdk;

public final class wo {
    public Object a;
}
