/* Stand-in for Room's connection manager (shrunk): configuration state of one database. */
package unnamed;

public class ConnectionManager {
    public DatabaseConfig config;
    public boolean configured;
    public boolean configuring;
    public OpenCallback callback;

    public static void configureDatabase(ConnectionManager manager, Schema connection) {
        manager.configured = true;
    }

    public static void configureConnection(Schema connection) {
    }
}
