/* Stand-in for the Facebook SDK's internal event kinds (shrunk name). */
package unnamed;

public enum EventType {
    CUSTOM_APP_EVENTS
}
