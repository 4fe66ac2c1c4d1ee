/* Stand-in for Crashlytics' CurrentTimeProvider (shrunk). */
package unnamed;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
