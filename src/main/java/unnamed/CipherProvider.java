package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Abstracts how a cipher instance is obtained from a provider. Lookup failures propagate as
 * checked exceptions.
 */
public interface CipherProvider {
	/**
	 * Obtains an instance for the given algorithm from the given provider.
	 * @param algorithm name of the algorithm
	 * @param provider provider to take the instance from
	 * @return the created instance
	 */
	Object createCipher(String algorithm, Provider provider)
			throws NoSuchAlgorithmException, NoSuchPaddingException;

}
