/* Stand-in for FirebaseApp as the shrunk name the real-time config client is made with. */
package unnamed;

public class AppComponent {
}
