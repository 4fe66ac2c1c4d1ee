package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what HkdfAlgorithm (a named constant with an ordinal) uses.
public abstract class EnumBase {
    public final String name;
    public final int ordinal;

    protected EnumBase(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
