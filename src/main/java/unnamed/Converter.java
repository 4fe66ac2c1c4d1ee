/*
 * Single-method contract mapping an Input to an Output.
 */
package unnamed;

public interface Converter {
    Output convert(Input input);
}
