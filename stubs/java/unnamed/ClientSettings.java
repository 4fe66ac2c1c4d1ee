/*
 * Stand-in for a shrunk SDK name that two SDKs' merged code uses: a client that takes new
 * settings, and Play services' update-finished callback that dismisses the updating dialog.
 */
package unnamed;

import android.app.AlertDialog;

public class ClientSettings implements Runnable {
    public Settings settings;
    private AlertDialog dialog;

    public ClientSettings() {
    }

    public ClientSettings(Object owner, boolean flag, AlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    public void update(Settings settings, int reason) {
        this.settings = settings;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
