package unnamed;

public abstract class Constants {
    public static final int ZERO;

    static {
        // The ConstantFactory is built only for its constructor's side effects. The instance is
        // not kept.
        ZERO = 0;
        new ConstantFactory(3);
    }
}
