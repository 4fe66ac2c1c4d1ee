/*
 * Runnable that carries one deferred call and picks its target by kind. Kind 0 resizes through a
 * TabsCallbackWrapper's callback, 10 and 11 go to the static TalkingData analytics methods, and
 * any other kind reports video upload progress on a Facebook controller. Each constructor fixes
 * the kind and fills the shared target, arg and data fields for that call.
 */
package unnamed;

import android.os.Bundle;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_TalkingData;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

public final class DispatchRunnable2 implements java.lang.Runnable
{
    public final int kind;
    public final int arg1;
    public final int arg2;
    public final Object data;
    public final Object target;

    public DispatchRunnable2(final TabsCallbackWrapper wrapper, final int arg1, final int arg2, final Bundle bundle) {
        this.kind = 0;
        this.target = wrapper;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.data = bundle;
    }

    public DispatchRunnable2(final MSSNSControllerFacebook controller, final int arg1, final String text, final int arg2) {
        // Kind 1 has no case of its own and is handled by the default branch.
        this.kind = 1;
        this.target = controller;
        this.arg1 = arg1;
        this.data = text;
        this.arg2 = arg2;
    }

    /** Kinds 10 (send the simple event named by text) and 11 (start the SDK with app id text). */
    public DispatchRunnable2(final String text, final int kind) {
        // Only kinds 10 and 11 work with this constructor: any other kind makes run() call a
        // method on the null target.
        this.kind = kind;
        this.target = null;
        this.arg1 = 0;
        this.arg2 = 0;
        this.data = text;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int arg2 = this.arg2;
        final Object data = this.data;
        final int arg1 = this.arg1;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ((TabsCallbackWrapper)target).callback.onActivityResized(arg1, arg2, (Bundle)data);
                break;
            }
            case 10: {
                MSAnalyticsProvider_TalkingData.sendSimpleEvent((String)data);
                break;
            }
            case 11: {
                MSAnalyticsProvider_TalkingData.initSdk((String)data);
                break;
            }
            // Reached for kind 1 and for any value other than 0, 10 and 11. The target must then
            // be an MSSNSControllerFacebook, or the cast fails.
            default: {
                ((MSSNSControllerFacebook)target).onVideoUploadProgress(arg1, (String)data, arg2);
                break;
            }
        }
    }
}
