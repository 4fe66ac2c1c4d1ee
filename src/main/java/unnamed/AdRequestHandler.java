/*
 * Contract for handling an ad request: create a renderer for it, bind it with a callback, and
 * optionally react to signals.
 */
package unnamed;

public interface AdRequestHandler {
    AdRenderer createRenderer(ads_mobile_sdk.uh3 request, ads_mobile_sdk.l2 listener, AdRequestContext context);
    void bind(ads_mobile_sdk.uh3 request, ads_mobile_sdk.l2 listener, AdRequestContext context, ads_mobile_sdk.yt3 callback);
    default void onSignal(AdSignal signal) {}
}
