/*
 * Checks the values KeyHandler.KIND_ONE and KIND_SIX return from getConfigFlag. It then checks
 * that KIND_ZERO.wrap refuses a one-entry keyset whose key class has no primitive constructor in
 * an empty registry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyHandlerTest {

    @Test
    public void aFlagReadsItsDefaultAndAPrimitiveOfNoRegisteredKeyTypeIsRefused() {
        assertEquals(86400000L, KeyHandler.KIND_ONE.getConfigFlag());
        assertEquals(3000, KeyHandler.KIND_SIX.getConfigFlag());

        ParsedKey entry = new ParsedKey();
        entry.status = LogHelper.ENABLED;
        // An anonymous CryptoKey with no id requirement and no parameters, so its class is one no
        // registry entry names.
        entry.key = new CryptoKey() {
            @Override public Integer getIdRequirement() { return null; }
            @Override public Object getParameters() { return null; }
        };
        ClientSettings keyset = new ClientSettings();
        keyset.entries = Collections.singletonList(entry);
        keyset.primary = entry;
        // The registry map is empty, so wrap finds nothing for the key class and throws a
        // GeneralSecurityException.
        MessengerIpcClient registry = new MessengerIpcClient(1, new RegistryRef(new HashMap<>()), new PrimitiveType(WrappedPrimitive.class));
        GeneralSecurityException refused = assertThrows(GeneralSecurityException.class, () -> KeyHandler.KIND_ZERO.wrap(keyset, registry));
        assertTrue(refused.getMessage().startsWith("No PrimitiveConstructor registered for key class "));
    }
}
