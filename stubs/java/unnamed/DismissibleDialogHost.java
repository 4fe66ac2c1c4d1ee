/*
 * Stand-in for a dialog host (shrunk name): the dialog and its dismiss listener.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissibleDialogHost {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
