/*
 * Runs one edit box or web view operation on the view registered under an id, chosen by opcode.
 * Opcodes 0 to 8 each have a case, and any other value sends a native callback instead.
 */
package unnamed;

import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxEditBox;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxWebView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.cocos2dx.utils.Logger;

public final class EditBoxWebViewTask implements Runnable {
    public final int opcode;
    public final int viewId;

    /**
     * The arguments come in the order (viewId, op), the reverse of the field order.
     */
    public EditBoxWebViewTask(int viewId, int op) {
        this.opcode = op;
        this.viewId = viewId;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                Cocos2dxEditBoxHelper.f(this.viewId);
                break;
            case 1:
                Cocos2dxEditBoxHelper.e(this.viewId);
                break;
            case 2:
                // Removal first drops the id from the collection returned by c(), then detaches
                // the view from the layout returned by d(). An unknown id does nothing.
                Cocos2dxEditBox editBox = (Cocos2dxEditBox) Cocos2dxEditBoxHelper.c().get(this.viewId);
                if (editBox != null) {
                    Cocos2dxEditBoxHelper.c().remove(this.viewId);
                    Cocos2dxEditBoxHelper.d().removeView(editBox);
                    Logger.e(Cocos2dxEditBoxHelper.a(), "remove EditBox");
                    break;
                }
                break;
            case 3:
                // Opcodes 3 to 6 look the web view up by id and silently do nothing when no view
                // is registered.
                Cocos2dxWebView loadingView = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.viewId);
                if (loadingView != null) {
                    loadingView.stopLoading();
                    break;
                }
                break;
            case 4:
                Cocos2dxWebView reloadView = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.viewId);
                if (reloadView != null) {
                    reloadView.reload();
                    break;
                }
                break;
            case 5:
                Cocos2dxWebView backView = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.viewId);
                if (backView != null) {
                    backView.goBack();
                    break;
                }
                break;
            case 6:
                Cocos2dxWebView forwardView = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.viewId);
                if (forwardView != null) {
                    forwardView.goForward();
                    break;
                }
                break;
            case 7:
                Cocos2dxWebView newView = new Cocos2dxWebView(Cocos2dxWebViewHelper.a(), this.viewId);
                // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                Cocos2dxWebViewHelper.b().addView(newView, layoutParams);
                // The new view is stored under viewId so the lookups in the other opcodes can find
                // it.
                Cocos2dxWebViewHelper.c().put(this.viewId, newView);
                break;
            case 8:
                // As in case 2, the entry leaves the map before the view leaves its parent.
                Cocos2dxWebView removedView = (Cocos2dxWebView) Cocos2dxWebViewHelper.c().get(this.viewId);
                if (removedView != null) {
                    Cocos2dxWebViewHelper.c().remove(this.viewId);
                    Cocos2dxWebViewHelper.b().removeView(removedView);
                    break;
                }
                break;
            default:
                // Any opcode below 0 or above 8 ends here, sending the id as a string along with
                // an empty string.
                NativeCallbacks.send(3, String.valueOf(this.viewId), "", null);
                break;
        }
    }
}
