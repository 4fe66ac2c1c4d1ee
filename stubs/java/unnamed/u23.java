/* Stand-in for the Google Mobile Ads SDK (shrunk name): a shared lock. */
package unnamed;

public final class u23 {
    public static final Object a = new Object();
}
