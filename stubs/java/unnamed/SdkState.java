/*
 * Stand-in for the GameAnalytics SDK's state singleton (shrunk, renamed): whether the SDK is
 * initialized, its keys and the custom dimension 02 setting.
 */
package unnamed;

public final class SdkState {
    public static final SdkState instance = new SdkState();
    public static boolean initialized;
    public String gameKey = "";
    public String secretKey = "";
    public String[] availableCustomDimensions02 = new String[0];
    public String customDimension02 = "";

    public static boolean isAlreadyInitialized(boolean warn, boolean strict, String context) {
        return initialized;
    }
}
