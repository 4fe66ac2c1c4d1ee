/*
 * Declares a single operation that displays an ad, given an Android Context.
 */
package unnamed;

import android.content.Context;

public interface AdDisplay {
    void showAd(Context ctx);
}
