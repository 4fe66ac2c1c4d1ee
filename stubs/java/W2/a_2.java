/*
 * Stand-in for Google Play Instant's install prompt (InstantApps.showInstallPrompt under its
 * shrunk name). No Play Store is here: it opens the store page of this app, carrying the intent to
 * open once installed and the referrer, for the activity's result under the given request code.
 */
package W2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public static void d(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName() + "&referrer=" + referrer));
        store.putExtra("postInstallIntent", postInstallIntent);
        activity.startActivityForResult(store, requestCode);
    }
}
