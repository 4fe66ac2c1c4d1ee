/* Stand-in for a shrunk SDK helper: the app's string resource of a given name. */
package unnamed;

import android.content.Context;

public final class ContextStrings {
    public static String resolve(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
