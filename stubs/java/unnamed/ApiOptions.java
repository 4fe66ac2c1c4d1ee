/* Stand-in for Play services' Api.ApiOptions (shrunk name). */
package unnamed;

public interface ApiOptions {
}
