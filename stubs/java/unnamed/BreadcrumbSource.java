/* Stand-in for Firebase Crashlytics (shrunk, renamed): the analytics breadcrumb source, with the Crashlytics core it feeds. */
package unnamed;

public class BreadcrumbSource {
    public CrashController core;
}
