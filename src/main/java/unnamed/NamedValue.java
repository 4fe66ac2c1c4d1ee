/*
 * Mutable holder for one String value, null until assigned.
 */
package unnamed;

public final class NamedValue {
    public String value;

    public NamedValue() {
    }
}
