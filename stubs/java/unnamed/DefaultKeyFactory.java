package unnamed;

import java.security.InvalidAlgorithmParameterException;

// Stand-in for a shrunk Tink key factory: no key type of this format is registered here.
public final class DefaultKeyFactory {
    public static Object create(DefaultKeyFormat key) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException("No key factory for " + key.getClass().getName());
    }
}
