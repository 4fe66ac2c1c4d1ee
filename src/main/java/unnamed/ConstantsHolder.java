/*
 * Holds a single zero flag constant, assigned in the static initializer.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
