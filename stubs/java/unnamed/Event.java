/* Stand-in for an SDK event handed to its listeners (shrunk name). */
package unnamed;

public class Event {
}
