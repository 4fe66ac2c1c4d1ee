/* Stand-in for GameAnalytics' state singleton: keys and the custom dimension 02 setting. */
package unnamed;

public final class SdkState {
    public static final SdkState instance = new SdkState();
    public String gameKey = "";
    public String secretKey = "";
    public String[] availableCustomDimensions02 = new String[0];
    public String customDimension02 = "";
}
