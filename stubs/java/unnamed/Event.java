/*
 * Stand-in for a shrunk SDK name: an event handed to an SDK's listeners, and the transfer event
 * that TransferContinuation dispatches.
 */
package unnamed;

public class Event {
    public Object value;

    public Event() {
    }

    public Event(Object value) {
        this.value = value;
    }
}
