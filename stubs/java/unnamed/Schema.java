package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what HasSchema uses.
public interface Schema {
    SqlStatement prepare(String sql);
}
