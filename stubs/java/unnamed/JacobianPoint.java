/* Stand-in for Tink's EllipticCurvesUtil Jacobian point (shrunk). */
package unnamed;

import java.math.BigInteger;

public final class JacobianPoint {
    public final BigInteger x;
    public final BigInteger y;
    public final BigInteger z;

    public JacobianPoint(BigInteger x, BigInteger y, BigInteger z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
