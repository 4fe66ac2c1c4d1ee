/* Stand-in for the Google Mobile Ads SDK (shrunk name): the one-time start-up work the SDK runs
 * for the application; the stand-in has none to do. */
package ads_mobile_sdk;

import android.app.Application;

public final class br implements Runnable {
    public final Application application;

    public br(Application application, Object continuation, int kind) {
        this.application = application;
    }

    @Override
    public void run() {
    }
}
