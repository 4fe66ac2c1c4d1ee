/* Stand-in for Play services' ConnectionTelemetryConfiguration (shrunk name): which method keys are logged, and how often. */
package unnamed;

public final class TelemetryConfiguration {
    public boolean enabled;
    public boolean timingEnabled;
    public int[] allowedMethods;
    public int[] blockedMethods;
    public int maxInvocations;
}
