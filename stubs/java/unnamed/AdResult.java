/* Stand-in for the Google Mobile Ads SDK (shrunk name): the result an ad operation succeeded with. */
package unnamed;

public interface AdResult {
}
