/*
 * Adapts a stored request code and callback to an activity-result hook. Each call wraps the
 * callback in a CallbackAdapter and lets KeyMaterialSource.handleActivityResult decide the
 * outcome.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultForwarder implements com.facebook.internal.h {
    public final int requestCode;
    public final com.facebook.q callback;

    public ActivityResultForwarder(int common, com.facebook.q callbackManager) {
        this.requestCode = common;
        this.callback = callbackManager;
    }

    @Override
    public final boolean a(Intent intent, int resultCode) {
        // A fresh adapter is made on every call, each around the same stored callback.
        CallbackAdapter localizedException = new CallbackAdapter(this.callback);
        return KeyMaterialSource.handleActivityResult(this.requestCode, intent, localizedException);
    }
}
