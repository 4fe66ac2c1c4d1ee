/*
 * Stand-in for the GameAnalytics SDK's state singleton (shrunk, renamed): whether the SDK is
 * initialized, its keys, the user id and the custom dimension 01 and 02 settings.
 */
package unnamed;

public final class SdkState {
    public static final SdkState instance = new SdkState();
    public static boolean initialized;
    public String gameKey = "";
    public String secretKey = "";
    public String[] availableCustomDimensions02 = new String[0];
    public String customDimension02 = "";
    public String userId = "";
    public String[] customDimension01Values = new String[0];
    public String customDimension01 = "";

    public static boolean isAlreadyInitialized(boolean warn, boolean strict, String context) {
        return initialized;
    }
}
