/*
 * Stand-in for AndroidX appcompat's SearchView (shrunk names): the query field p, the go button u
 * and the voice button w, the user's query V, the voice-enabled (U) and iconified (N) flags, and
 * the steps its text and editor listeners (unnamed.TextChangeListener, EditorActionListener) run:
 * p() submits the query (the stand-in has no query listener), u(boolean) shows the submit button,
 * q() the close button, t() the submit area.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final EditText p;
    public final View u;
    public final View w;
    public CharSequence V;
    public boolean U;
    public boolean N;

    public SearchView(Context context) {
        super(context);
        p = new EditText(context);
        u = new View(context);
        w = new View(context);
        addView(p);
        addView(u);
        addView(w);
    }

    public void p() {
        p.clearFocus();
    }

    public void u(boolean hasText) {
        u.setVisibility(hasText && !N ? VISIBLE : GONE);
    }

    public void q() {
    }

    public void t() {
    }
}
