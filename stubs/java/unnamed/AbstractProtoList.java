package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what RandomAccessListBase uses.
public abstract class AbstractProtoList extends java.util.AbstractList {
}
