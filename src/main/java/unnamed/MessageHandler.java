/*
 * One Handler type serves several unrelated jobs, picked by the kind given at construction. Kind 0
 * handles dialog button clicks and dismissal. Kind 1 shows or hides the soft keyboard for a
 * Cocos2d-x GL view. Kind 2 runs a LocalBroadcastManager's pending broadcasts. Kind 3 shows an
 * alert built from AlertParams. Any other kind handles a reply for a Facebook login target. The
 * expected type of target depends on kind, and a mismatch raises ClassCastException, which only
 * the last branch catches.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talmedor.game.MSInterface.MSSysUtils;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.utils.Logger;

public final class MessageHandler extends Handler {
    public final int kind;
    public Object target;

    /**
     * Messages are handled on the thread of the given looper.
     */
    public MessageHandler(Object target, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            // Kind 0: target is a WeakReference to the dialog. The codes -1, -2 and -3 are the
            // standard dialog button ids and go to the click listener in obj. Code 1 dismisses the
            // dialog carried in obj.
            case 0:
                int i = message.what;
                if (i == -3 || i == -2 || i == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                } else if (i == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                break;
            // Kind 1: code 2 shows the keyboard, using obj as the starting text, and code 3 hides
            // it. Any other code is ignored.
            case 1:
                Cocos2dxGLSurfaceView glSurfaceView = (Cocos2dxGLSurfaceView) this.target;
                int i2 = message.what;
                if (i2 != 2) {
                    if (i2 != 3) {
                        break;
                    } else if (Cocos2dxGLSurfaceView.a(glSurfaceView) != null) {
                        Cocos2dxGLSurfaceView.a(glSurfaceView).removeTextChangedListener(Cocos2dxGLSurfaceView.d());
                        ((InputMethodManager) Cocos2dxGLSurfaceView.c().getContext().getSystemService("input_method")).hideSoftInputFromWindow(Cocos2dxGLSurfaceView.a(glSurfaceView).getWindowToken(), 0);
                        // Focus returns to the GL view once the keyboard has been hidden.
                        glSurfaceView.requestFocus();
                        ((Cocos2dxActivity) Cocos2dxGLSurfaceView.c().getContext()).hideVirtualButton();
                        Logger.d("GLSurfaceView", "HideSoftInput");
                    } else {
                        return;
                    }
                } else if (Cocos2dxGLSurfaceView.a(glSurfaceView) == null || !Cocos2dxGLSurfaceView.a(glSurfaceView).requestFocus()) {
                    return;
                } else {
                    // The text watcher is removed while the text is cleared and refilled, then
                    // added back, so setText and append do not notify it.
                    Cocos2dxGLSurfaceView.a(glSurfaceView).removeTextChangedListener(Cocos2dxGLSurfaceView.d());
                    Cocos2dxGLSurfaceView.a(glSurfaceView).setText("");
                    String obj = (String) message.obj;
                    Cocos2dxGLSurfaceView.a(glSurfaceView).append(obj);
                    // The watcher also receives the same starting text that was put into the
                    // field.
                    Cocos2dxGLSurfaceView.d().setOriginText(obj);
                    Cocos2dxGLSurfaceView.a(glSurfaceView).addTextChangedListener(Cocos2dxGLSurfaceView.d());
                    ((InputMethodManager) Cocos2dxGLSurfaceView.c().getContext().getSystemService("input_method")).showSoftInput(Cocos2dxGLSurfaceView.a(glSurfaceView), 0);
                    Logger.d("GLSurfaceView", "showSoftInput");
                }
                break;
            // Kind 2: code 1 flushes pending broadcasts. Every other code falls through to the
            // base Handler.
            case 2:
                if (message.what != 1) {
                    super.handleMessage(message);
                    break;
                } else {
                    ((LocalBroadcastManager) this.target).executePendingBroadcasts();
                    break;
                }
            // Kind 3: code 1 shows an alert from the AlertParams in obj. The negative button is
            // added only when its text is non-null. Every message, including code 1, then reaches
            // the base handler.
            case 3:
                if (message.what == 1) {
                    AlertParams p = (AlertParams) message.obj;
                    AlertDialog.Builder b = new AlertDialog.Builder(MSSysUtils.getActivity((MSSysUtils) this.target));
                    b.setTitle(p.title);
                    b.setMessage(p.message);
                    b.setPositiveButton(p.positiveButton, new AlertHolder(this, 0));
                    final String negativeText = p.negativeButton;
                    if (negativeText != null) {
                        b.setNegativeButton(negativeText, new AlertHolder(this, 1));
                    }

                    b.create().show();
                }

                super.handleMessage(message);
                break;
            // Any other kind: does nothing if CrashShield lists this handler as disabled.
            // Otherwise any Throwable is passed to CrashShield instead of escaping.
            default:
                if (!CrashShield.disabledHandlers.contains(this)) {
                    try {
                        com.facebook.login.l lVar = (com.facebook.login.l) this.target;
                        if (message.what == lVar.g) {
                            Bundle bundle = message.getData();
                            // A non-null error type in the reply bundle causes null to be passed
                            // instead of the bundle.
                            if (bundle.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                lVar.a(null);
                            } else {
                                lVar.a(bundle);
                            }
                            // Only a message whose code matches the target reaches this unbind,
                            // and an IllegalArgumentException from it is ignored.
                            try {
                                lVar.a.unbindService(lVar);
                                break;
                            } catch (IllegalArgumentException ignored) {

                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.handleException(this, e);
                    }
                    break;
                } else {
                    return;
                }
        }
    }

    /**
     * Uses the current thread's looper through the no-argument Handler constructor, and leaves
     * target null until it is assigned.
     */
    public MessageHandler() {
        this.kind = 0;
    }

    /**
     * Binds to the calling thread's looper, like the constructor above, but sets kind and target.
     */
    public MessageHandler(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
