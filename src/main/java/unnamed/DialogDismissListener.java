package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHostFragment owner;

    public DialogDismissListener(DialogHostFragment dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogHostFragment dialogFragment = this.owner;
        Dialog dialog1 = dialogFragment.dialog;
        if(dialog1 != null) {
            dialogFragment.onDismiss(dialog1);
        }
    }
}
