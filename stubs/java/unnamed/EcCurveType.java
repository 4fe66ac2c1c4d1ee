/* Stand-in for Tink's EllipticCurves.CurveType under its shrunk name (the order is the SDK's). */
package unnamed;

public enum EcCurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
