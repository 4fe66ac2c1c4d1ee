package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink parameters parser: no parameters of this type URL are registered here.
public final class AlternateParametersParser {
    public static KeyParameters parse(SerializedParameters serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("Unsupported type URL: " + serialization.typeUrl);
    }
}
