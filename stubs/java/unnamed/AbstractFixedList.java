package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what RandomAccessFixedList uses.
public abstract class AbstractFixedList extends java.util.AbstractList {
}
