/*
 * Routes each of the three dialog outcomes by kind. Kind 18 looks up the sender's stored callback
 * again on every call and passes it the same outcome. Any other kind reports to the controller
 * through notifyRequestSent. Only a success on the controller path passes true, together with the
 * result cast to String[]; cancel and error both pass false and null.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.s;
import com.talmedor.game.MSInterface.FBAdapater.GameRequestSender;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

/**
 * Result of the game-request dialog. Kind 18 hands it to the sender's callback (a FacebookCallback
 * or a com.facebook.q); kind 25 reports an invite to the controller. task.secondArg holds the
 * sender or the controller; for an invite task.firstArg holds its message.
 */
public final class FacebookCallbackAdapter implements com.facebook.q {
    public final MultiTaskRunnable task;
    /**
     * Only 18 is tested, so every other value takes the controller path, not only 25.
     */
    public final int kind;

    public FacebookCallbackAdapter(MultiTaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (kind == 18) {
            Object callback = GameRequestSender.getCallback((GameRequestSender) task.secondArg);
            // The instanceof test picks the interface to call. A null callback fails the test,
            // takes the second branch and throws NullPointerException there.
            if (callback instanceof FacebookCallback) {
                ((FacebookCallback) callback).onSuccess(result);
            } else {
                ((com.facebook.q) callback).onSuccess(result);
            }
        } else {
            ((MSSNSControllerFacebook) task.secondArg).notifyRequestSent((String) task.firstArg, true, (String[]) result);
        }
    }

    @Override
    public final void onCancel() {
        if (kind == 18) {
            Object callback = GameRequestSender.getCallback((GameRequestSender) task.secondArg);
            if (callback instanceof FacebookCallback) {
                ((FacebookCallback) callback).onCancel();
            } else {
                ((com.facebook.q) callback).onCancel();
            }
        } else {
            ((MSSNSControllerFacebook) task.secondArg).notifyRequestSent((String) task.firstArg, false, null);
        }
    }

    @Override
    public final void onError(s error) {
        if (kind == 18) {
            Object callback = GameRequestSender.getCallback((GameRequestSender) task.secondArg);
            if (callback instanceof FacebookCallback) {
                ((FacebookCallback) callback).onError(error);
            } else {
                ((com.facebook.q) callback).onError(error);
            }
        } else {
            ((MSSNSControllerFacebook) task.secondArg).notifyRequestSent((String) task.firstArg, false, null);
        }
    }
}
