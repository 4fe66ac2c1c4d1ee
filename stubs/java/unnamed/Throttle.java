/* Stand-in for the Facebook SDK's app-events session logging (shrunk, renamed): the session state
 * of the current activation and the app id it is logged for. */
package unnamed;

public final class Throttle {
    public static final String TAG = "ActivityLifecycleTracker";
    public static volatile ThrottleState currentState;
    public static volatile String appId;
}
