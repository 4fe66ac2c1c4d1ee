package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what RunnableAction uses.
public interface ActionTarget {
    void setEnabled(boolean enabled);

    void execute();
}
