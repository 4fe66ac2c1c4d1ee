/* Stand-in for Play services' installed-package check (shrunk name): whether Play services is installed. */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {
    public static boolean hasPackage(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
