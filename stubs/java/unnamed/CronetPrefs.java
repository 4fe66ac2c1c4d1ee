/* Stand-in for Cronet's manifest/preferences reader: the preferences Cronet keeps its settings in. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CronetPrefs {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("android.net.http.preferences", Context.MODE_PRIVATE);
    }
}
