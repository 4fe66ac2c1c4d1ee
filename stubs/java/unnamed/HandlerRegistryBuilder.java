package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what HandlerRegistry uses.
public final class HandlerRegistryBuilder {
    public final java.util.HashMap handlersByType = new java.util.HashMap();
    public final java.util.HashMap handlersByName = new java.util.HashMap();
}
