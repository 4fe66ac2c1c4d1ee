/* Stand-in for the Facebook SDK's app-event sender (shrunk name), the class its crash shield names. */
package unnamed;

public final class AppEventSender {
}
