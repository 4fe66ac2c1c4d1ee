/*
 * A host-bound component holding one mutable int state, which is 0 until set.
 */
package unnamed;

public final class SessionState3 extends HostComponent {

    public int state;

    public SessionState3(MeasurementHost host) {
        super(host);
    }
}
