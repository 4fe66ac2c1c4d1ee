/*
 * Routes back-button presses to a static handler on the full-screen web view display, passing this
 * callback; the constructor flag goes unchanged to the base class.
 */
package unnamed;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

public final class BackPressCallback extends BackPressedCallback {
    public BackPressCallback(boolean z) {
        super(z);
    }

    @Override // unnamed.BackPressedCallback
    public final void handleOnBackPressed() {
        FullScreenWebViewDisplay.j(this);
    }
}
