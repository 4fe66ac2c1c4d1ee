/*
 * Forwards dismiss events to the owning DialogFragment, handing it the fragment's current dialog
 * rather than the interface received. Does nothing when the fragment has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment owner;

    public DialogDismissListener(DialogFragment dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogFragment dialogFragment = this.owner;
        Dialog dialog1 = dialogFragment.getDialog();
        if(dialog1 != null) {
            dialogFragment.onDismiss(dialog1);
        }
    }
}
