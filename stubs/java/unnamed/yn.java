/* Stand-in for the Google Mobile Ads SDK (shrunk name): opening the ad inspector. The stand-in
 * has no inspector screen: it reports it closed with no error at once. */
package unnamed;

import ads_mobile_sdk.jo1;

import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class yn implements Runnable {
    private final OnAdInspectorClosedListener listener;

    public yn(jo1 initializer, OnAdInspectorClosedListener listener, Object continuation, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdInspectorClosed(null);
    }
}
