package unnamed;

import org.json.JSONObject;

/** One set of remote-config values, as strings under their keys. */
public final class ConfigContainer {
    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
