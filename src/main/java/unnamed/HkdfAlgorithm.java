/*
 * Three fixed constants naming HKDF variants by hash, numbered 1 to 3 in the order SHA-256,
 * SHA-384, SHA-512.
 */
package unnamed;

public final class HkdfAlgorithm extends EnumBase {
    public static final HkdfAlgorithm SHA256 = new HkdfAlgorithm("HKDF_SHA256", 1);
    public static final HkdfAlgorithm SHA384 = new HkdfAlgorithm("HKDF_SHA384", 2);
    public static final HkdfAlgorithm SHA512 = new HkdfAlgorithm("HKDF_SHA512", 3);

    public HkdfAlgorithm(String name, int ordinal) {
        super(name, ordinal);
    }
}
