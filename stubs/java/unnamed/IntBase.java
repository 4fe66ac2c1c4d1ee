package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what IntBaseTask and SmallIntTag uses.
public abstract class IntBase {
    public final int value;

    protected IntBase(int value) {
        this.value = value;
    }
}
