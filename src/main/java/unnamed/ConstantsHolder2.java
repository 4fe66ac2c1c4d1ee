/*
 * Holds one shared ConstantFactory, built once with argument 1 when the class loads.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final ConstantFactory instance = new ConstantFactory(1);
}
