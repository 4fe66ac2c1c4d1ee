/* Stand-in for AndroidX HandlerCompat's API 28 helper (shrunk, renamed). */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
