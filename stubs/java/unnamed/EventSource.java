/* Stand-in for Crashlytics' breadcrumb event source (shrunk). */
package unnamed;

public interface EventSource {
}
