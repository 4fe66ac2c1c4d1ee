/*
 * Reacts to a background-state change by walking every FirebaseApp in FirebaseApp.l while holding
 * the FirebaseApp.k monitor. For each app whose e flag reads true it visits that app's callbacks,
 * and only a change to the foreground reaches ForegroundTracker.onForeground.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseBackgroundListener implements BackgroundStateListener {
    public static final AtomicReference instance = new AtomicReference();

    @Override // unnamed.BackgroundStateListener
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.k) {
            // Iterates over a snapshot of the map's values rather than over the map's own
            // collection.
            ArrayList apps = new ArrayList(FirebaseApp.l.values());
            int size = apps.size();
            int i = 0;
            while (i < size) {
                FirebaseApp firebaseApp = (FirebaseApp) apps.get(i);
                i++;
                if (firebaseApp.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (AppStateCallback callback : (CopyOnWriteArrayList<AppStateCallback>) firebaseApp.i) {
                        // The callback's own app, not firebaseApp, receives onForeground; when
                        // background is true the loop only logs.
                        FirebaseApp app = callback.app;
                        if (!background) {
                            ((ForegroundTracker) app.h.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
