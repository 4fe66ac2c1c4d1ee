package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what KeyedReadWriter uses.
public interface ReadWriteContext {
}
