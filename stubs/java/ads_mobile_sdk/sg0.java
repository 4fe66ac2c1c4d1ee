/* Stand-in for the Google Mobile Ads SDK (shrunk name): the SDK's component graph, with the
 * providers of its settings (d), request configuration (U0) and initializer (E3). */
package ads_mobile_sdk;

import android.content.Context;

import java.util.function.Supplier;

public final class sg0 {
    private final kc1 settings = new kc1();
    private final c73 requestConfiguration = new c73();
    private jo1 initializer;

    public final Supplier<Object> d = () -> settings;
    public final Supplier<Object> U0 = () -> requestConfiguration;
    public final Supplier<Object> E3 = () -> initializer;

    sg0(Context context) {
        initializer = new jo1(context);
    }
}
