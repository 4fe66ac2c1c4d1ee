/* Stand-in for the GameAnalytics SDK (shrunk, renamed): its state and the custom dimensions it accepts. */
package unnamed;

public final class GaState {
    public static final GaState INSTANCE = new GaState();

    public String[] availableCustomDimensions = new String[0];

    public static void saveState() {
    }
}
