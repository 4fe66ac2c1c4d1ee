/*
 * Stand-in for the Facebook SDK's ShareDialog, under its shrunk name: its one mode shows any
 * content, and showing it shares through the ShareApi stand-in (com.facebook.share.b).
 */
package unnamed;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.internal.n;
import com.facebook.q;

import java.util.Collections;
import java.util.List;

public final class SnsShareDialog {
    public List<n> modeHandlers;
    private q callback;

    public SnsShareDialog(Activity activity) {
    }

    public List<n> createModeHandlers() {
        return Collections.singletonList(new n() {
            @Override
            public boolean a(Object content, boolean isBestEffort) {
                return content instanceof SharePayload;
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, q callback) {
        this.callback = callback;
    }

    public void show(SharePayload content) {
        com.facebook.share.b.j(content, callback);
    }
}
