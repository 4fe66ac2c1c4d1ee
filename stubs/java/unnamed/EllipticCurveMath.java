/* Stand-in for Tink's EllipticCurvesUtil (shrunk): NIST curves and point arithmetic in Jacobian coordinates. */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class EllipticCurveMath {
    public static final ECParameterSpec NIST_P256 = spec("secp256r1");
    public static final ECParameterSpec NIST_P384 = spec("secp384r1");
    public static final ECParameterSpec NIST_P521 = spec("secp521r1");

    /**
     * Specs come from the platform's EC provider, or null if it lacks the curve; Tink builds them
     * from fixed curve constants instead.
     */
    private static ECParameterSpec spec(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static boolean isSameSpec(ECParameterSpec a, ECParameterSpec b) {
        return b != null && a.getCurve().equals(b.getCurve()) && a.getGenerator().equals(b.getGenerator()) && a.getOrder().equals(b.getOrder()) && a.getCofactor() == b.getCofactor();
    }

    public static BigInteger getModulus(EllipticCurve curve) {
        return ((ECFieldFp) curve.getField()).getP();
    }

    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) {
        // The point at infinity passes here and coordinates are not range-checked; Tink rejects
        // both, and throws GeneralSecurityException rather than IllegalArgumentException.
        if (point.equals(ECPoint.POINT_INFINITY)) {
            return;
        }
        BigInteger p = getModulus(curve);
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!y.multiply(y).mod(p).equals(rhs)) {
            throw new IllegalArgumentException("Point is not on curve");
        }
    }

    public static JacobianPoint toJacobian(ECPoint point, BigInteger p) {
        if (point.equals(ECPoint.POINT_INFINITY)) {
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        return new JacobianPoint(point.getAffineX(), point.getAffineY(), BigInteger.ONE);
    }

    public static JacobianPoint doublePoint(JacobianPoint q, BigInteger a, BigInteger p) {
        if (q.z.signum() == 0 || q.y.signum() == 0) {
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        BigInteger yy = q.y.multiply(q.y).mod(p);
        BigInteger s = q.x.multiply(yy).shiftLeft(2).mod(p);
        BigInteger zz = q.z.multiply(q.z).mod(p);
        BigInteger m = q.x.multiply(q.x).multiply(BigInteger.valueOf(3)).add(a.multiply(zz.multiply(zz))).mod(p);
        BigInteger x = m.multiply(m).subtract(s.shiftLeft(1)).mod(p);
        BigInteger y = m.multiply(s.subtract(x)).subtract(yy.multiply(yy).shiftLeft(3)).mod(p);
        return new JacobianPoint(x, y, q.y.multiply(q.z).shiftLeft(1).mod(p));
    }

    public static JacobianPoint addPoints(JacobianPoint q, JacobianPoint r, BigInteger a, BigInteger p) {
        if (q.z.signum() == 0) {
            return r;
        }
        if (r.z.signum() == 0) {
            return q;
        }
        BigInteger z1z1 = q.z.multiply(q.z).mod(p);
        BigInteger z2z2 = r.z.multiply(r.z).mod(p);
        BigInteger u1 = q.x.multiply(z2z2).mod(p);
        BigInteger u2 = r.x.multiply(z1z1).mod(p);
        BigInteger s1 = q.y.multiply(r.z).multiply(z2z2).mod(p);
        BigInteger s2 = r.y.multiply(q.z).multiply(z1z1).mod(p);
        if (u1.equals(u2)) {
            return s1.equals(s2) ? doublePoint(q, a, p) : new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        BigInteger h = u2.subtract(u1).mod(p);
        BigInteger rr = s2.subtract(s1).mod(p);
        BigInteger hh = h.multiply(h).mod(p);
        BigInteger hhh = hh.multiply(h).mod(p);
        BigInteger v = u1.multiply(hh).mod(p);
        BigInteger x = rr.multiply(rr).subtract(hhh).subtract(v.shiftLeft(1)).mod(p);
        BigInteger y = rr.multiply(v.subtract(x)).subtract(s1.multiply(hhh)).mod(p);
        return new JacobianPoint(x, y, q.z.multiply(r.z).multiply(h).mod(p));
    }
}
