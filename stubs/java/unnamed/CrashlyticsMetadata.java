/* Stand-in for Crashlytics' SettingsRequest (shrunk name): the app and device facts a settings
 * request sends, and the source of the installation ids. */
package unnamed;

public final class CrashlyticsMetadata {
    public interface InstallIdProvider {
        InstallIds fetchInstallIds();
    }

    public static final class InstallIds {
        public String installationId;
    }

    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public InstallIdProvider installIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;
}
