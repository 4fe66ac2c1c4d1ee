/* Stand-in for the measurement service's app description (shrunk name); the static app version is
 * GameAnalytics' under the same shrunk name. */
package unnamed;

public final class AppInfo {
    public static String appVersion;
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
