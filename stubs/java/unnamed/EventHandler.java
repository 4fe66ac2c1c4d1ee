/* Stand-in for an SDK event listener (shrunk name). */
package unnamed;

public interface EventHandler {
    void onEvent(Event event, boolean replayed);
}
