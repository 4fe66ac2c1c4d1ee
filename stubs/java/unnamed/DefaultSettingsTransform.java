/* Stand-in for Crashlytics' settings JSON transform (shrunk): the settings as read. */
package unnamed;

import org.json.JSONObject;

public final class DefaultSettingsTransform implements SettingsTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public RemoteConfig parse(TimeProvider time, JSONObject json) {
        return new RemoteConfig(json);
    }
}
