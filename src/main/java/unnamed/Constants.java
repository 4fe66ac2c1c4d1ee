/*
 * Declares shared constants, and its static initializer also constructs a ConstantFactory.
 */
package unnamed;

public abstract class Constants {
    public static final int ZERO;
    public static final Object DEFAULT_STATE = new Object();

    static {
        ZERO = 0;
        new ConstantFactory(3);
    }
}
