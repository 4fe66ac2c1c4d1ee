package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what StringCharIterator (the error of an exhausted iterator) uses.
public final class IteratorSupport {
    public static void reportExhausted() {
        throw new java.util.NoSuchElementException();
    }
}
