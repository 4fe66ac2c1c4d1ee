/* Stand-in for Play services' ApiKey (shrunk name): the key of an API client in GoogleApiManager's client table. */
package unnamed;

public final class ApiKey {
}
