/*
 * Turns an app component on or off through the package manager. It reads the current state first
 * and skips the write when that state already matches, logging each outcome under a prefixed tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class PackageManagerHelper {
    public static final String TAG;

    static {
        TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");
    }

    /**
     * z is the wanted state; the component is found by the class name within the context's
     * package.
     */
    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        String str = TAG;
        try {
            String name = cls.getName();
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // A component still in its default state counts as disabled
            boolean isEnabled = componentEnabledSetting != 0 && componentEnabledSetting == 1;
            // Example: a component left at default (0) with z false is skipped; with z true it
            // gets written.
            if (z == isEnabled) {
                WorkLogger.get().debug(str, "Skipping component enablement for " + cls.getName());
                return;
            }
            // Writes enabled (1) or disabled (2); the last argument is the don't-kill-app flag, so
            // the app process keeps running.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            WorkLogger.get().debug(str, cls.getName() + " " + (z ? "enabled" : "disabled"));
        } catch (Exception e) {
            // Exceptions are logged here rather than passed to the caller.
            WorkLogger.get().error(str, cls.getName() + "could not be " + (z ? "enabled" : "disabled"), e);
        }
    }
}
