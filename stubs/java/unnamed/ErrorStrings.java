/* Stand-in for Play services' error messages (shrunk name). */
package unnamed;

import android.content.Context;

public final class ErrorStrings {
    public static String getErrorString(Context context, int errorCode) {
        return errorCode == 18 ? "Google Play services is updating." : "Google Play services error " + errorCode + ".";
    }
}
