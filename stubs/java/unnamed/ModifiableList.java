package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what BooleanList (the mutable list base) uses.
public abstract class ModifiableList extends java.util.AbstractList {
}
