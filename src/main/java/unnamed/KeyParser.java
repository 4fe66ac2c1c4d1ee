/*
 * Single-method contract that turns a key material source into a key object, possibly throwing
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Object parseKey(KeyMaterialSource keyMaterialSource) throws GeneralSecurityException;
}
