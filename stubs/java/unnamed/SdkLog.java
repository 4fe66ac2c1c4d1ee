/* Stand-in for the Google Mobile Ads SDK's logger (shrunk, renamed). */
package unnamed;

import android.util.Log;

public final class SdkLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
