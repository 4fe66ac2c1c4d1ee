package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SessionState3 uses.
public interface MeasurementHost {
}
