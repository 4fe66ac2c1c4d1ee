package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink interface: parses serialized key parameters (KeyHandler).
public interface ParametersParser {
    KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException;
}
