package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what LabeledItem uses.
public abstract class r2 {
}
