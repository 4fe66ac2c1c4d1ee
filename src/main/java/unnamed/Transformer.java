package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * <p>
 * This is a functional interface
 * whose functional method is {@link #apply(Object)}.
 */
public interface Transformer {

    /**
     * Applies this function to the given argument.
     */
    public abstract Object apply(Object obj);

}
