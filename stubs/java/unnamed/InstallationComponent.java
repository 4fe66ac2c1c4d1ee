/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: InstallationComponent. */
package unnamed;

public class InstallationComponent {
}
