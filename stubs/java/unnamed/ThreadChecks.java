/* Stand-in for Firebase Crashlytics (shrunk, renamed): checks of the thread a step runs on. */
package unnamed;

public final class ThreadChecks {
    public static void verifyThread() {
    }
}
