/*
 * Declares one factory call that builds an object from a transformation and a Provider, passing on
 * algorithm and padding lookup failures.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
  Object create(String transformation, Provider securityProvider)
      throws NoSuchAlgorithmException, NoSuchPaddingException;
}
