/*
 * Builds a primitive handle from a keyset builder; may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
	PrimitiveHandle getPrimitive(KeysetBuilder builder) throws GeneralSecurityException;
}
