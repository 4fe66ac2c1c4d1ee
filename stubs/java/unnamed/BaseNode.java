package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what BaseSpec uses.
public abstract class BaseNode {
    protected BaseNode(int kind) {
    }
}
