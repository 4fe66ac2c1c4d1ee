/*
 * A CheckedTextView that sends tinting, text appearance, input connection setup and selection
 * action modes through helper classes. The constructor sets up the TextViewHelper first and then
 * reads the check-mark drawable from styled attributes. Later drawable-state and appearance
 * changes reuse that same helper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public final class AppCompatCheckedTextView extends CheckedTextView
{
    /**
     * Holds the single attribute requested when reading the check-mark drawable; getDrawable(0) in
     * the constructor reads this entry.
     */
    public static final int[] CHECK_MARK_ATTRS;
    public final TextViewHelper backgroundTintHelper;

    static {
        CHECK_MARK_ATTRS = new int[] { 16843016 };
    }

    public AppCompatCheckedTextView(final Context context, final AttributeSet set) {
        // 16843720 is passed as the defStyleAttr argument here and again to both attribute reads
        // below, so all three reads use the same default style.
        super(context, set, 16843720);
        this.backgroundTintHelper = new TextViewHelper(this);
        ThemeChecker.check(context);
        this.backgroundTintHelper.loadFromAttributes(set, 16843720);
        // Tints are applied right after the attributes are loaded, so the first draw already uses
        // them.
        this.backgroundTintHelper.applyTints();
        final StyledAttributes q = StyledAttributes.obtain(this.getContext(), set, AppCompatCheckedTextView.CHECK_MARK_ATTRS, 16843720);
        this.setCheckMarkDrawable(q.getDrawable(0));
        // q is not touched after recycle(), which has to come after the drawable at index 0 has
        // been read.
        q.recycle();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        final TextViewHelper backgroundTintHelper = this.backgroundTintHelper;
        // The field is still null if this override runs from the superclass constructor, before
        // the helper is assigned in this class's constructor.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyTints();
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        final InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        // The helper fills in the EditorInfo after the superclass has created the connection, and
        // the superclass result is returned unchanged.
        EditorInfoHelper.populate(onCreateInputConnection, editorInfo, this);
        return onCreateInputConnection;
    }

    @Override
    public void setCheckMarkDrawable(final int n) {
        // Resolves the resource id to a Drawable through ResourceLoader and hands it to the
        // Drawable overload.
        this.setCheckMarkDrawable(ResourceLoader.getDrawable(this.getContext(), n));
    }

    @Override
    public void setCustomSelectionActionModeCallback(final ActionMode.Callback callback) {
        super.setCustomSelectionActionModeCallback(ActionModeCallbacks.wrap(callback, this));
    }

    @Override
    public final void setTextAppearance(final Context context, final int n) {
        super.setTextAppearance(context, n);
        final TextViewHelper backgroundTintHelper = this.backgroundTintHelper;
        // Guarded for the same reason as drawableStateChanged: a call during superclass
        // construction would find the helper still null.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetTextAppearance(context, n);
        }
    }
}
