/* Stand-in for the Firebase analytics connector component, the Connector the app hands out. */
package unnamed;

public final class ConnectorService implements Connector {
}
