/* Stand-in for Tink's Ed25519 PartialXYZT point (shrunk): an XYZ point and its T coordinate. */
package unnamed;

public class PartialPoint {
    public ValueTriple point = new ValueTriple(19);
    public long[] extraCoordinate = new long[10];
}
