/* Stand-in for WorkManager's Logger.tagWithPrefix (shrunk name): the tag under the WorkManager prefix. */
package unnamed;

public final class LogUtils {
    public static String createTag(String name) {
        return "WM-" + name;
    }
}
