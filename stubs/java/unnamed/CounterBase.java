package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what MonotonicCounter uses.
public abstract class CounterBase {
    public abstract void reset();
}
