package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SuppressedExceptionHandler uses.
public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
