package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink key parser: no key serialization format is registered here.
public final class KeyFormats {
    public static KeyMaterialSource parse(Providers source) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key parser for " + source);
    }
}
