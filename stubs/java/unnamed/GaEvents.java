/* Stand-in for the GameAnalytics SDK (shrunk, renamed): its events, which carry the custom dimensions set. */
package unnamed;

public final class GaEvents {
    public static String[] customDimensions = new String[0];

    public static void applyCustomDimensions(String[] dimensions) {
        customDimensions = dimensions;
    }
}
