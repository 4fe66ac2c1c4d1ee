/* Stand-in for GameAnalytics' device/environment holder: the writable path it keeps its files in. */
package unnamed;

public final class SdkEnvironment {
    public static String writablePath = "";
}
