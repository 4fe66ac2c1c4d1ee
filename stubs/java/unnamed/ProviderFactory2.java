/* Stand-in for Tink's EngineWrapper (shrunk): makes an engine instance for an algorithm. */
package unnamed;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface ProviderFactory2 {
    Object getInstanceWithProvider(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
