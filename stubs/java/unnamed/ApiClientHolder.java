/* Stand-in for Play services' GoogleApiManager client entry (shrunk name): the client and how often it was called. */
package unnamed;

public final class ApiClientHolder {
    public ApiClient client;
    public int invocationCount;
}
