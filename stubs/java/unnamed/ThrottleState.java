/* Stand-in for the Facebook SDK's app-events session logging (shrunk, renamed): SessionInfo, the
 * start and last event time of a session and its interruptions, kept in memory. */
package unnamed;

public final class ThrottleState {
    public final Long sessionStartTime;
    public Object lastEventTime;
    public int interruptionCount;
    public static ThrottleState stored;

    public ThrottleState(Long sessionStartTime, Long lastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
    }

    public void persist() {
        stored = this;
    }
}
