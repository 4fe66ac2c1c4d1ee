/*
 * Finds views for a dialog fragment by looking first inside its dialog and then falling back to
 * the host container.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewContainer {
    public final DialogFragment fragment;
    public final FragmentViewContainer host;

    public DialogViewFinder(DialogFragment fragment, FragmentViewContainer fragmentViewFinder) {
        this.fragment = fragment;
        this.host = fragmentViewFinder;
    }

    @Override
    public final View onFindViewById(int viewId) {
        Dialog dialog = fragment.mDialog;
        View view = null;
        if (dialog != null) {
            view = dialog.findViewById(viewId);
        }
        // A view missing from the dialog, or no dialog yet, falls through to the host, which is
        // queried only when it reports having a view; otherwise null.
        if (view != null) {
            return view;
        }
        FragmentViewContainer fragmentViewFinder = host;
        if (fragmentViewFinder.onHasView()) {
            return fragmentViewFinder.onFindViewById(viewId);
        }
        return null;
    }

    @Override
    public final boolean onHasView() {
        // True while the fragment shows a dialog even if the host has no view.
        return fragment.mShowsDialog || host.onHasView();
    }
}
