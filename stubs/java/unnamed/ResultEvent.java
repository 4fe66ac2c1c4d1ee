package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ResultListener uses.
public interface ResultEvent {
}
