/*
 * Stand-in for Play services' Api.Client (shrunk name).
 */
package unnamed;

public interface ApiClient {
}
