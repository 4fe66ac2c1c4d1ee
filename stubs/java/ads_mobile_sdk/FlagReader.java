/* Stand-in for the Google Mobile Ads (next-gen) flag reader: flags set by a test or their defaults. */
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;

public class FlagReader {
    public final Map<String, Object> flags = new HashMap<>();

    public Object getFlag(String name, Object defaultValue, FlagTypes type) {
        Object value = flags.get(name);
        return value != null ? value : defaultValue;
    }
}
