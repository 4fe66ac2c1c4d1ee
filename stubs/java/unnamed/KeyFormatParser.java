package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink interface: builds key material from a key serialization (KeyHandler).
public interface KeyFormatParser {
    KeyMaterialSource parseKeyFormat(Providers source) throws GeneralSecurityException;
}
