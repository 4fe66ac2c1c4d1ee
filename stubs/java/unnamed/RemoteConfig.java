/* Stand-in for Crashlytics' Settings (shrunk): the app settings from the server or cache. */
package unnamed;

import org.json.JSONObject;

public class RemoteConfig {
    public final JSONObject json;

    public RemoteConfig(JSONObject json) {
        this.json = json;
    }
}
