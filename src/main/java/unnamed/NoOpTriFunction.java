/*
 * Shared stateless TriFunction that ignores all three arguments and always returns null.
 */
package unnamed;

public final class NoOpTriFunction implements TriFunction {

    public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

    @Override
    public final Object invoke(Object sessionToken, Object globalToken, Object callback) {
        return null;
    }

}
