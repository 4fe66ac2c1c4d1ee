/*
 * Stand-in for Play services' client connection (GoogleApiManager.zabq, shrunk name).
 */
package unnamed;

public class ApiConnection {
    public ApiClient client;
    public boolean connected;

    public void connect() {
        connected = true;
    }
}
