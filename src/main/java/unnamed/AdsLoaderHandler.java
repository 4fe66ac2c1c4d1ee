/*
 * Forwards all nine constructor arguments, in the same order, to the superclass constructor and
 * adds no fields or methods, so all behavior comes from the superclass.
 */
package unnamed;

import android.content.Context;

public final class AdsLoaderHandler extends ads_mobile_sdk.ys {
    public AdsLoaderHandler(Context context, LoaderConfig config, LoaderParams params, ads_mobile_sdk.xo0 adOptions, LoaderServices services, ads_mobile_sdk.ey0 eventLogger, ads_mobile_sdk.a83 adapter, ads_mobile_sdk.i0 initializer, ads_mobile_sdk.l2 listener) {
        super(context, config, params, adOptions, services, eventLogger, adapter, initializer, listener);
    }
}
