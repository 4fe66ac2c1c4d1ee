/*
 * Routes an editor action to a game edit box or to a SearchView, chosen by the type fixed at
 * construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.cocos2dx.lib.Cocos2dxEditBoxHelper;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Object target;

    public EditorActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Action 6 is IME_ACTION_DONE
                if (i == 6) {
                    // Passes the edit box index only on Done; returning false in every case lets
                    // the TextView continue its own handling.
                    Cocos2dxEditBoxHelper.e(((EditBoxHolder) target).editBox.index);
                }
                return false;
            default:
                ((SearchView) target).p();
                return true;
        }
    }
}
