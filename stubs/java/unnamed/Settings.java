/* Stand-in for SDK settings handed to its client (shrunk name). */
package unnamed;

public class Settings {
}
