/* Stand-in for Crashlytics' HttpRequestFactory (shrunk name), which a settings call is made with. */
package unnamed;

public final class NetworkClient {
}
