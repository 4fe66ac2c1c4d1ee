package unnamed;

public final class ParseState {
    public int index;
    public final ExecutionContext owner;
    public final Object[] values;
    public final ContextElement[] entries;

    public ParseState(int size, ExecutionContext owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.entries = new ContextElement[size];
    }
}
