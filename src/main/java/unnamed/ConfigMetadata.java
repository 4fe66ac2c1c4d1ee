package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The remote config's stored settings and fetch state. */
public final class ConfigMetadata {
    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public ConfigMetadata(Context context) {
        prefs = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
