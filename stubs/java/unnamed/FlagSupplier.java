package unnamed;

// Stand-in for a shrunk measurement interface: supplies a config flag's value (KeyHandler).
public interface FlagSupplier {
    Object getConfigFlag();
}
