package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what NoOpTriFunction (a function of three arguments) uses.
public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
