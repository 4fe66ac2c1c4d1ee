/* Stand-in for a transfer event (shrunk name) that TransferContinuation dispatches. */
package unnamed;

public final class Event {
    public final Object value;

    public Event(Object value) {
        this.value = value;
    }
}
