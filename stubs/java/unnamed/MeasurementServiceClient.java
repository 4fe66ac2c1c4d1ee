/* Stand-in for the measurement service client (shrunk name): the bound service, if any. */
package unnamed;

public final class MeasurementServiceClient extends HostComponent {
    public MeasurementService service;
    public long lastUsed;

    public MeasurementServiceClient(MeasurementHost host) {
        super(host);
    }

    public void onServiceUsed() {
        lastUsed = System.currentTimeMillis();
    }
}
