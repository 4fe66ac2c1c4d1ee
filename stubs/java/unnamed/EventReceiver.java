/* Stand-in for Crashlytics' analytics event receiver (shrunk). */
package unnamed;

public interface EventReceiver {
}
