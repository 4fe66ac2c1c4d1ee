/*
 * Passes its value to IntBase; FIRST_INSTANCE and SECOND_INSTANCE are distinct objects that both
 * use 11.
 */
package unnamed;

public final class SmallIntTag extends IntBase {
    public static final SmallIntTag FIRST_INSTANCE = new SmallIntTag(11);
    public static final SmallIntTag SECOND_INSTANCE = new SmallIntTag(11);

    public SmallIntTag(int value) {
        super(value);
    }
}
