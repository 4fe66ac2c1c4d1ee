package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what Invokable and FunctionDelegateProvider (the function marker) uses.
public interface FunctionType {
}
