/*
 * Holds the application context plus six independent AtomicReference slots, one per ad format and
 * one for a listener, which other code can read and replace atomically across threads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AdRefHolder {
    public final Context appContext;
    public final AtomicReference bannerRef = new AtomicReference();
    public final AtomicReference interstitialRef = new AtomicReference();
    public final AtomicReference rewardedRef = new AtomicReference();
    public final AtomicReference nativeRef = new AtomicReference();
    public final AtomicReference appOpenRef = new AtomicReference();
    public final AtomicReference adListenerRef = new AtomicReference();

    public AdRefHolder(Application application) {
        // Keeps the application-wide context rather than the Application object itself.
        this.appContext = application.getApplicationContext();
    }
}
