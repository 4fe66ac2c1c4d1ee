package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what MonotonicCounter uses.
public final class ValueSlot {
    public final int kind;

    public ValueSlot(int kind) {
        this.kind = kind;
    }
}
