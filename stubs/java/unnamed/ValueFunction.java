package unnamed;

// Stand-in for a shrunk function type: maps one value to another (CallbackAdapter).
public interface ValueFunction {
    Object apply(Object input);
}
