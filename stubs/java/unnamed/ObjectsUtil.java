package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what Pair2, SessionDetails and FirebaseInstallationId (null-safe equality) uses.
public final class ObjectsUtil {
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static void checkState(boolean ok, String message, Object argument) {
        if (!ok) {
            throw new IllegalStateException(String.format(message, argument));
        }
    }

    private static final int[] LIMB_SHIFT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};
    private static final java.math.BigInteger P25519 = java.math.BigInteger.ONE.shiftLeft(255).subtract(java.math.BigInteger.valueOf(19));

    /** Multiplies two field elements of 2^255 - 19 in ten 25.5-bit limbs into out. */
    public static void fieldMultiply(long[] out, long[] a, long[] b) {
        java.math.BigInteger product = limbsToNumber(a).multiply(limbsToNumber(b)).mod(P25519);
        for (int i = 0; i < 10; i++) {
            int bits = (i == 9 ? 255 : LIMB_SHIFT[i + 1]) - LIMB_SHIFT[i];
            out[i] = product.shiftRight(LIMB_SHIFT[i]).longValue() & ((1L << bits) - 1);
        }
    }

    private static java.math.BigInteger limbsToNumber(long[] limbs) {
        java.math.BigInteger value = java.math.BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            value = value.add(java.math.BigInteger.valueOf(limbs[i]).shiftLeft(LIMB_SHIFT[i]));
        }
        return value;
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
