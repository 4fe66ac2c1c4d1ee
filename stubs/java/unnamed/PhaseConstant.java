package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what TypeMatcher uses.
public final class PhaseConstant {
    public final int phase;

    public PhaseConstant(int phase) {
        this.phase = phase;
    }
}
