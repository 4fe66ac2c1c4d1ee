/*
 * Takes a snapshot of a builder's two handler maps, keyed by type and by name, in new HashMaps, so
 * later changes to the builder's maps don't reach the registry.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
    public final HashMap handlersByType;
    public final HashMap handlersByName;

    public HandlerRegistry(HandlerRegistryBuilder builder) {
        this.handlersByType = new HashMap(builder.handlersByType);
        this.handlersByName = new HashMap(builder.handlersByName);
    }
}
