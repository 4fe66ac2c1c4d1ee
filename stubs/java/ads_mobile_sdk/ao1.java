/* Stand-in for the Google Mobile Ads SDK (shrunk name): the initialization run. Every mediation
 * adapter of the stand-in is ready at once, and the listener gets their statuses. */
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ao1 implements Runnable {
    private final jo1 initializer;
    private final OnAdapterInitializationCompleteListener listener;

    public ao1(jo1 initializer, OnAdapterInitializationCompleteListener listener, Object continuation, int kind) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, we> adapters = new LinkedHashMap<>();
        adapters.put("com.google.android.libraries.ads.mobile.sdk.MobileAds", new we("READY"));
        listener.onAdapterInitializationComplete(new bf(adapters));
    }
}
