package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what MessageInfo2 (a message default instance) uses.
public interface MessagePrototype {
}
