/* Stand-in for the Google Mobile Ads SDK (next-gen): a loaded full-screen ad as its load
 * callback receives it. */
package unnamed;

public interface AdLoadResult {
}
