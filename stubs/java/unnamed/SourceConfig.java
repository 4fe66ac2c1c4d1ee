/* Stand-in for a Firebase component's settings (shrunk). */
package unnamed;

public class SourceConfig {
}
