/* Stand-in for the measurement service's app description (shrunk name). */
package unnamed;

public final class AppInfo {
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
