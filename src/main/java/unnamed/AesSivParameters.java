/*
 * An AES-SIV parameter value made of a key size in bytes and a variant, compared, hashed and
 * printed by those two final fields.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends KeyParameters {
    public final int keySize;
    public final AesSivVariant variant;

    public AesSivParameters(int i, AesSivVariant variant) {
        this.keySize = i;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant other than NO_PREFIX reports an ID requirement.
        return this.variant != AesSivVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters other = (AesSivParameters) obj;
        int i = other.keySize;
        int i2 = this.keySize;
        AesSivVariant variant = this.variant;
        // Variants are compared by reference, so equality needs the same key size and the very
        // same variant object.
        return i == i2 && other.variant == variant;
    }

    @Override
    public final int hashCode() {
        // Mixing in the class object keeps these hashes apart from other types hashed on the same
        // two values.
        return Objects.hash(AesSivParameters.class, this.keySize, this.variant);
    }

    @Override
    public final String toString() {
        return "AesSiv Parameters (variant: " + this.variant + ", " + this.keySize + "-byte key)";
    }
}
