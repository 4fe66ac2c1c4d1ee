/* Stand-in for Tink's EngineWrapper (shrunk): makes a crypto engine with a provider. */
package unnamed;

import java.security.Provider;

public interface EngineSupplier {
    Object create(String algorithm, Provider provider) throws Exception;
}
