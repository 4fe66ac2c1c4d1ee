/* Stand-in for the Google Mobile Ads SDK's HTTP layer (shrunk, renamed): a request body. */
package unnamed;

public interface RequestBody {
}
