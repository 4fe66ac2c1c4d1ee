/*
 * Precomputes Ed25519 constants and base-point tables with BigInteger arithmetic modulo P. The
 * static block derives the base point B, fills basePrecomp with scaled multiples of B and
 * b2Precomp with odd multiples of B, and builds each one with the affine add. It then turns every
 * result into field elements through toPrecomp and toBytes.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Ed25519Tables {
    public static final BigInteger P = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));

    /**
     * D = -121665 / 121666 mod P is the curve constant, and D2 = 2D is the factor stored in each
     * precomputed point.
     */
    public static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    public static final BigInteger D2 = BigInteger.valueOf(2).multiply(D).mod(P);

    public static final long[] dFe;
    public static final PrecompPoint[][] basePrecomp;
    public static final PrecompPoint[] b2Precomp;
    public static final long[] d2Fe;
    public static final long[] sqrtM1Fe;

    static {
        // square root of -1 modulo P
        BigInteger sqrtM1 = BigInteger.valueOf(2).modPow(Ed25519Tables.P.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4)), Ed25519Tables.P);

        // base point: y = 4/5, x recovered from the curve equation
        FieldPoint p = new FieldPoint(13, false);
        BigInteger y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(Ed25519Tables.P)).mod(Ed25519Tables.P);
        p.y = y;
        // Despite its name, this holds x squared from the curve equation: (y^2 - 1) / (D y^2 + 1).
        BigInteger x = y.pow(2).subtract(BigInteger.ONE).multiply(Ed25519Tables.D.multiply(y.pow(2)).add(BigInteger.ONE).modInverse(Ed25519Tables.P));
        // Takes a candidate root with exponent (P + 3) / 8. If its square does not match x
        // squared, the root is the candidate times sqrt(-1).
        BigInteger X = x.modPow(Ed25519Tables.P.add(BigInteger.valueOf(3)).divide(BigInteger.valueOf(8)), Ed25519Tables.P);
        BigInteger ptxSquared = X.pow(2);
        if(!ptxSquared.subtract(x).mod(Ed25519Tables.P).equals(BigInteger.ZERO)) {
            X = X.multiply(sqrtM1).mod(Ed25519Tables.P);
        }

        // The even root is kept, so an odd X becomes P - X.
        if(X.testBit(0)) {
            X = Ed25519Tables.P.subtract(X);
        }

        p.x = X;
        dFe = Ed25519Fields.fromBytes(Ed25519Tables.toBytes(Ed25519Tables.D));
        d2Fe = Ed25519Fields.fromBytes(Ed25519Tables.toBytes(Ed25519Tables.D2));
        sqrtM1Fe = Ed25519Fields.fromBytes(Ed25519Tables.toBytes(sqrtM1));
        basePrecomp = new PrecompPoint[32][8];
        FieldPoint base = p;
        int row;
        // Row r, column c holds (c + 1) * 256^r * B. For example, basePrecomp[1][2] = 3 * 256 * B.
        for(row = 0; row < 32; ++row) {
            FieldPoint point = base;
            int col;
            for(col = 0; col < 8; ++col) {
                Ed25519Tables.basePrecomp[row][col] = Ed25519Tables.toPrecomp(point);
                point = Ed25519Tables.add(point, base);
            }

            // advance to 256 times the current base
            for(col = 0; col < 8; ++col) {
                base = Ed25519Tables.add(base, base);
            }
        }

        FieldPoint twoP = Ed25519Tables.add(p, p);
        b2Precomp = new PrecompPoint[8];
        int i;
        // Entry i is (2i + 1) * B, running 1B, 3B and so on up to 15B, with each step adding 2B.
        for(i = 0; i < 8; ++i) {
            Ed25519Tables.b2Precomp[i] = Ed25519Tables.toPrecomp(p);
            p = Ed25519Tables.add(p, twoP);
        }
    }

    /**
     * Affine Edwards addition with a = -1: x3 = (x1 y2 + x2 y1) / (1 + D x1 x2 y1 y2) and y3 = (y1
     * y2 + x1 x2) / (1 - D x1 x2 y1 y2). The same formula also doubles a point.
     */
    public static FieldPoint add(FieldPoint p1, FieldPoint p2) {
        FieldPoint result = new FieldPoint(13, false);
        BigInteger dxxyy = Ed25519Tables.D.multiply(((BigInteger) p1.x).multiply((BigInteger) p2.x).multiply((BigInteger) p1.y).multiply((BigInteger) p2.y)).mod(Ed25519Tables.P);
        result.x = ((BigInteger) p1.x).multiply((BigInteger) p2.y).add(((BigInteger) p2.x).multiply((BigInteger) p1.y)).multiply(BigInteger.ONE.add(dxxyy).modInverse(Ed25519Tables.P)).mod(Ed25519Tables.P);
        result.y = ((BigInteger) p1.y).multiply((BigInteger) p2.y).add(((BigInteger) p1.x).multiply((BigInteger) p2.x)).multiply(BigInteger.ONE.subtract(dxxyy).modInverse(Ed25519Tables.P)).mod(Ed25519Tables.P);
        return result;
    }

    /**
     * Stores y + x, y - x and 2D x y, each reduced mod P and then converted by
     * Ed25519Fields.fromBytes.
     */
    public static PrecompPoint toPrecomp(FieldPoint p) {
        return new PrecompPoint(Ed25519Fields.fromBytes(Ed25519Tables.toBytes(((BigInteger) p.y).add((BigInteger) p.x).mod(Ed25519Tables.P))), Ed25519Fields.fromBytes(Ed25519Tables.toBytes(((BigInteger) p.y).subtract((BigInteger) p.x).mod(Ed25519Tables.P))), Ed25519Fields.fromBytes(Ed25519Tables.toBytes(Ed25519Tables.D2.multiply((BigInteger) p.x).multiply((BigInteger) p.y).mod(Ed25519Tables.P))));
    }

    // 32-byte little-endian encoding
    public static byte[] toBytes(BigInteger value) {
        byte[] bytes = new byte[32];
        byte[] raw = value.toByteArray();
        // toByteArray is big-endian and minimal, so it is right-aligned here. Inputs must be
        // non-negative and below 2^255; otherwise raw exceeds 32 bytes and the copy throws.
        System.arraycopy(raw, 0, bytes, 32 - raw.length, raw.length);

        int j = 0;
        // Swapping mirrored bytes makes the array little-endian. For example, value 1 ends with
        // bytes[0] = 1.
        while(j < 16) {
            byte tmp = bytes[j];
            bytes[j] = bytes[31 - j];
            bytes[31 - j] = tmp;
            ++j;
        }

        return bytes;
    }
}
