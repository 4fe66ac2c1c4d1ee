package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what CasHelper (the future whose value field is swapped) uses.
public class FutureValue {
}
