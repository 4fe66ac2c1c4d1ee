package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    /** The container keeps its own copy of the values. */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
