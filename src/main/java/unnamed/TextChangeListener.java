/*
 * Text watcher whose kind picks its target. Kind 0 forwards each text change to the Cocos2dx edit
 * box helper on the GL thread; any other kind treats target as a SearchView and refreshes it. Only
 * onTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import org.cocos2dx.lib.Cocos2dxEditBoxHelper;

public final class TextChangeListener implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                String str = charSequence.toString();
                // The text is copied to a String first, so the task carries a fixed value even if
                // the editable changes later.
                Cocos2dxEditBoxHelper.b().runOnGLThread(new ErrorTask(this, false, str, 5));
                return;
            default:
                SearchView searchView = (SearchView)this.target;
                Editable text = searchView.p.getText();
                searchView.V = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.u(!isEmpty);
                int visibility = 0;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. With U set, N clear and empty
                // text, u is hidden and w shown; otherwise w is hidden and u is left as it was.
                if (searchView.U && !searchView.N && isEmpty) {
                    searchView.u.setVisibility(8);
                } else {
                    visibility = 8;
                }
                searchView.w.setVisibility(visibility);
                searchView.q();
                searchView.t();
                charSequence.toString();
                return;
        }
    }
}
