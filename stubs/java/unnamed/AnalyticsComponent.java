/*
 * Stand-in for the Firebase Analytics core behind FirebaseAnalytics: it holds this install's
 * app-instance id and logs what is queued on it.
 */
package unnamed;

import android.util.Log;

import java.util.UUID;

public final class AnalyticsComponent {
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public void enqueue(ErrorEvent event) {
        Log.e("FA", event.message);
    }
}
