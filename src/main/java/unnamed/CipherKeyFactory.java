/*
 * Builds a cipher primitive from a key spec. The ALTERNATE variant is handed wholly to
 * AlternateCipher. Any other variant first has its variant and both options checked by
 * CipherChecks, and only then is a new CipherKeyFactory returned.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CipherKeyFactory implements CipherPrimitive {

    public static CipherPrimitive create(CipherKeySpec keySpec) throws GeneralSecurityException {
        CipherParameters parameters = keySpec.parameters;
        CipherVariant variant = parameters.variant;
        // The ALTERNATE path returns before any of the option checks below run.
        if (variant == CipherVariant.ALTERNATE) {
            return AlternateCipher.create(keySpec);
        }

        CollectionSource collectionSourceV1 = keySpec.firstKey;
        CipherChecks.checkVariant(variant);
        CipherChecks.checkFirstOption(parameters.firstOption);
        CipherChecks.checkSecondOption(parameters.secondOption);
        CollectionSource collectionSourceV2 = keySpec.secondKey;
        CipherKeyFactory factory = new CipherKeyFactory();
        collectionSourceV1.toByteArray();
        collectionSourceV2.toByteArray();
        return factory;
    }
}
