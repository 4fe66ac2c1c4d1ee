/* Stand-in for Play services' GoogleApiAvailability (shrunk name): error resolution and its dialogs. */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AvailabilityChecker {
    /** The store page of Play services for the errors an update resolves, else null. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String tag) {
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
    }

    public void showErrorDialog(Activity activity, LifecycleOwner lifecycleFragment, int errorCode, ErrorResolver listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(ErrorStrings.getErrorString(activity, errorCode))
                .setOnCancelListener(listener)
                .create();
        showDialogFragment(activity, dialog, "GooglePlayServicesErrorDialog", listener);
    }

    public static void showDialogFragment(Activity activity, AlertDialog dialog, String tag, ErrorResolver listener) {
        dialog.setOnCancelListener(listener);
        dialog.show();
    }
}
