package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what EmptyIterable (the iterator over nothing) uses.
public enum EmptyIterator implements java.util.Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
