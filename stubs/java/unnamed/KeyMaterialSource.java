package unnamed;

// Stand-in for a shrunk SDK type that the build lacks: key material that may require an id (what
// KeyParser and ControllerBackedResult use), and the Facebook codeless-indexing request that the
// shrinker filed under the same name; also Cronet's telemetry logger factory (SdkUtils).
public abstract class KeyMaterialSource {
    public abstract Integer getIdRequirement();

    public abstract Object getParameters();

    /** Cronet's telemetry logger for the context, on or off. */
    public static TelemetryLogger create(android.content.Context context, boolean ignored, boolean enabled) {
        return new TelemetryLogger(context, enabled);
    }

    /** As the Facebook codeless indexing names its request (text, access token, app id). */
    public static Object[] create(String text, com.facebook.b token, String appId) {
        return new Object[] {text, token, appId};
    }
}
