/*
 * Stand-in for a shrunk SDK name that two SDKs' merged code uses: a client that takes new
 * settings, and Play services' update-finished callback that dismisses the updating dialog; also
 * Tink's keyset as KeyHandler.wrap reads it (entries, primary entry).
 */
package unnamed;

import android.app.AlertDialog;

public class ClientSettings implements Runnable {
    public Settings settings;
    private AlertDialog dialog;
    public Object entries;
    public ParsedKey primary;
    public AccountInfo accountInfo = new AccountInfo();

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

    public ParsedKey getEntry(int i) {
        return (ParsedKey) ((java.util.List) entries).get(i);
    }

    public ParsedKey getPrimary() {
        return primary;
    }
}
