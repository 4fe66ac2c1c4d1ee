/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: AppComponent. */
package unnamed;

public class AppComponent {
}
