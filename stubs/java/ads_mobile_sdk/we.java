/* Stand-in for the Google Mobile Ads SDK (shrunk name): one adapter's status; a is its state. */
package ads_mobile_sdk;

public final class we {
    public final Object a;

    public we(Object state) {
        this.a = state;
    }
}
