/*
 * Contract for a component initialized with a context and session that filters items and
 * candidates, reports whether it is showing, and can be dismissed.
 */
package unnamed;

import android.content.Context;

public interface AdManagerCallback {
    void dismiss();

    void initialize(Context context, AdSession session);

    boolean isHandled(AdItem item);

    boolean isShowing();

    void onAdStateChanged(AdSession session, boolean z);

    void setListener(AdManagerListener listener);

    boolean shouldShow(AdItem item);

    boolean canHandle(AdCandidate candidate);
}
