package unnamed;

// Stand-in for a shrunk measurement supplier: holds the BooleanFlags instance (KeyHandler).
public final class BooleanFlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
    public final Delegate delegate = new Delegate();

    public static final class Delegate {
        public Object value;
    }
}
