package unnamed;

import java.util.Set;

/** The keys a real-time remote-config update changed. */
public final class ConfigUpdate {
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
