/* Stand-in for Firebase Remote Config's ConfigFetchHandler (shrunk). */
package unnamed;

public class FetchHandler {
}
