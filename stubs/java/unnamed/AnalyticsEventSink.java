/* Stand-in for Crashlytics' analytics event receiver (shrunk). */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void onEvent(Bundle params);
}
