/* Stand-in for Firebase Installations (shrunk) as the real-time config client names it. */
package unnamed;

public class InstallationComponent {
}
