/* Stand-in for Play services' RootTelemetryConfigManager (shrunk name): the one holder of the telemetry settings
 * (none until set: the defaults apply). */
package unnamed;

public final class HolderWrapper {
    private static final HolderWrapper INSTANCE = new HolderWrapper();
    public Object delegate;

    public static HolderWrapper getInstance() {
        return INSTANCE;
    }
}
