/*
 * Process-wide registry holding a KeysetSnapshot in an AtomicReference; each registration copies
 * the current snapshot into a KeysetBuilder, adds one item and publishes a new snapshot.
 * synchronized serializes writers so no update is lost, while readers can call get() without a
 * lock.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class GlobalRegistry {
    public static final GlobalRegistry INSTANCE = new GlobalRegistry();
    public final AtomicReference registry = new AtomicReference(new KeysetSnapshot(new KeysetBuilder(28)));

    public final synchronized void register(RegistryEntry entry) {
        KeysetBuilder keysetBuilder = new KeysetBuilder((KeysetSnapshot) this.registry.get());
        keysetBuilder.addEntry(entry);
        this.registry.set(new KeysetSnapshot(keysetBuilder));
    }

    public final synchronized void registerKeyTemplate(KeyTemplateSource source) throws GeneralSecurityException {
        KeysetBuilder keysetBuilder = new KeysetBuilder((KeysetSnapshot) this.registry.get());
        // If this throws, set is skipped and the previous snapshot stays published.
        keysetBuilder.addKeyTemplate(source);
        this.registry.set(new KeysetSnapshot(keysetBuilder));
    }
}
