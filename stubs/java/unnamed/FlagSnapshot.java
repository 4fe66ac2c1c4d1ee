package unnamed;

import java.util.function.Supplier;

// Stand-in for a shrunk Phenotype type: the current flag snapshot, read before a flag (KeyHandler).
public final class FlagSnapshot {
    public static final Supplier<Object> CURRENT = () -> FlagRegistry.FLAGS;
}
