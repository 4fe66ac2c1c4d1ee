/* Stand-in for FirebaseApp as the shrunk name a registry is keyed by. */
package unnamed;

public class AppHandle {
}
