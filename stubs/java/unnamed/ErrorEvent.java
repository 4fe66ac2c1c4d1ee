/* Stand-in for an error report queued on the Firebase Analytics core. */
package unnamed;

public final class ErrorEvent {
    public final AnalyticsComponent component;
    public final String message;
    public final Object detail;

    public ErrorEvent(AnalyticsComponent component, String message, Object detail) {
        this.component = component;
        this.message = message;
        this.detail = detail;
    }
}
