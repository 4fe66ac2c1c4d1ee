/* Stand-in for Play services' GoogleApi.Settings (shrunk name). */
package unnamed;

public final class ApiSettings {
}
