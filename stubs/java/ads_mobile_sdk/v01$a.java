/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): the builder base that
 * AdBuilderWrapper extends, started from a v01. */
package ads_mobile_sdk;

public class v01$a {
    public final v01 source;

    public v01$a(v01 source) {
        this.source = source;
    }
}
