/*
 * Holds an immutable snapshot of a session's start and end times, its enabled flag and its
 * ConfigRules.
 */
package unnamed;

public final class SessionState {
    public final ConfigRules config;
    public final boolean enabled;
    public final long endTime;
    public final long startTime;

    public SessionState(long startTime, long endTime, boolean enabled, ConfigRules config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.config = config;
    }
}
