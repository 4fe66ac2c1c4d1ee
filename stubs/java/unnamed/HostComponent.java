package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SessionState3 (a component bound to its host) uses.
public abstract class HostComponent {
    public final MeasurementHost host;

    protected HostComponent(MeasurementHost host) {
        this.host = host;
    }
}
