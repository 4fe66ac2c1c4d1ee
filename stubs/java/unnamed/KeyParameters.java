package unnamed;

// Stand-in for a shrunk Tink type: the parameters of a key (KeyHandler).
public abstract class KeyParameters {
    public boolean hasIdRequirement() {
        return false;
    }
}
