/* Stand-in for Crashlytics' settings JSON transform (shrunk): the settings as read. */
package unnamed;

import org.json.JSONObject;

public final class SettingsV3Transform implements SettingsTransform {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public RemoteConfig parse(TimeProvider time, JSONObject json) {
        return new RemoteConfig(json);
    }
}
