/* Stand-in for Flogger's backend (shrunk, renamed): appends a log site to a line. */
package unnamed;

public final class SiteFormatter {
    public static void appendSite(int kind, Object site, StringBuilder builder) {
        builder.append(site);
    }
}
