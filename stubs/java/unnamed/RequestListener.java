/* Stand-in for the Google Mobile Ads SDK's HTTP layer (shrunk, renamed): told of a request's response. */
package unnamed;

public interface RequestListener {
}
