/* Stand-in for Firebase Crashlytics (shrunk, renamed): the settings a crash report is sent with. */
package unnamed;

public interface SettingsProvider {
}
