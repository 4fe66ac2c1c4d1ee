/* Stand-in for the Google Mobile Ads SDK (shrunk name): the factory of the SDK's component graph. */
package ads_mobile_sdk;

import android.app.Application;
import android.content.Context;

public final class pf2 {
    private final Context context;

    public pf2(int kind, Context context, Application application) {
        this.context = context;
    }

    public Object invoke() {
        return new sg0(context);
    }
}
