/* Stand-in for Crashlytics' SettingsJsonTransform (shrunk). */
package unnamed;

import org.json.JSONObject;

public interface SettingsTransform {
    RemoteConfig parse(TimeProvider time, JSONObject json);
}
