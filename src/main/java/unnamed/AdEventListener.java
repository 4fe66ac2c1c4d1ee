/*
 * Receives ad lifecycle callbacks; the dismissal, error and shown events each carry a Bundle of
 * arguments.
 */
package unnamed;

import android.os.Bundle;

public interface AdEventListener {
    void onAffordanceEnded();

    void onAffordanceStarted();

    void onDeepLinkStarted();

    void onDismissed(Bundle args);

    void onError(Bundle args);

    void onShown(Bundle args);
}
