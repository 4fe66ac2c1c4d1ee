/*
 * Abstract r2 subtype whose subclasses must supply a label string.
 */
package unnamed;

public abstract class LabeledItem extends r2 {
    public abstract String getLabel();
}
