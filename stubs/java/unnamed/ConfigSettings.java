/* Stand-in for Firebase Remote Config's settings (shrunk name): the minimum time between fetches. */
package unnamed;

public final class ConfigSettings {
    public final long minimumFetchInterval;

    public ConfigSettings(long minimumFetchInterval) {
        this.minimumFetchInterval = minimumFetchInterval;
    }
}
