/* Stand-in for Crashlytics' CrashlyticsController (shrunk). */
package unnamed;

public class CrashController {
    public SessionState2 session = new SessionState2();
}
