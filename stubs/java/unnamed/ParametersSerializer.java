package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink interface: serializes key parameters (KeyHandler).
public interface ParametersSerializer {
    SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
