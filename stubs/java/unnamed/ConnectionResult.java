/* Stand-in for Play services' ConnectionResult (shrunk name): an error code and its resolution. */
package unnamed;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
