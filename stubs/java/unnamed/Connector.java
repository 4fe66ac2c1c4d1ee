/* Stand-in for the Firebase analytics connector type (AnalyticsConnector). */
package unnamed;

public interface Connector {
}
