/* Stand-in for a Crashlytics session report (shrunk name): the session it reports. */
package unnamed;

public final class SessionReport {
    public final String sessionId;

    public SessionReport(String sessionId) {
        this.sessionId = sessionId;
    }
}
