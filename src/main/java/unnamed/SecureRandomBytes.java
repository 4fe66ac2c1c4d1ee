/*
 * Returns n bytes filled from the SecureRandom supplied by the shared RANDOM factory; n of 0 gives
 * an empty array and a negative n throws NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
  public static final ConstantFactory RANDOM;
  
  static {
    RANDOM = new ConstantFactory(7);
  }
  
  public static byte[] randomBytes(final int n) {
    final byte[] array = new byte[n];
    ((SecureRandom)SecureRandomBytes.RANDOM.get()).nextBytes(array);
    return array;
  }
}
