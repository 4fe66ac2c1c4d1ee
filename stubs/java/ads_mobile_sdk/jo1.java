/* Stand-in for the Google Mobile Ads SDK (shrunk name): the SDK initializer. b is the scope it
 * runs its user-facing work in: the main thread. */
package ads_mobile_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class jo1 {
    public final Context context;
    public final Executor b = new Handler(Looper.getMainLooper())::post;

    jo1(Context context) {
        this.context = context;
    }
}
