/* Stand-in for AndroidX FontsContractCompat.FontRequestCallback (shrunk). */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
