/* Stand-in for the Google Mobile Ads SDK (shrunk name): InitializationStatus. */
package unnamed;

public abstract class db1 {
}
