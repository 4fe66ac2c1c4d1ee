/* Stand-in for Firebase's AnalyticsConnector (shrunk). */
package unnamed;

public interface AnalyticsConnection {
}
