/* Stand-in for Firebase Crashlytics (shrunk, renamed): its workers. */
package unnamed;

public class CrashWorkers {
    public final Object common = new CrashWorker();
}
