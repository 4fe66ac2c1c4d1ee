package unnamed;

import java.security.GeneralSecurityException;

// Stand-in for a shrunk Tink interface: wraps a keyset's primitives into one (KeyHandler).
public interface PrimitiveWrapper {
    Object wrap(ClientSettings primitives, MessengerIpcClient registry) throws GeneralSecurityException;
}
