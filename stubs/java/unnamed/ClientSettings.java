/* Stand-in for Play services' update-finished callback (shrunk name): dismisses the updating dialog. */
package unnamed;

import android.app.AlertDialog;

public final class ClientSettings implements Runnable {
    private final AlertDialog dialog;

    public ClientSettings(Object owner, boolean flag, AlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
