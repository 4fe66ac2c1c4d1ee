package unnamed;

/** Remote-config settings: the least time between fetches, in seconds. */
public final class ConfigSettingsBuilder {
    public long minimumFetchInterval;
}
