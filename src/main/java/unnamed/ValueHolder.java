/*
 * Mutable linked node holding one value and a next link; the two-argument constructor ignores its
 * arguments.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
    public ValueHolder next;

    public ValueHolder(Object i) {
        this.value = i;
    }

    public ValueHolder(int kind, boolean flag) {
    }
}
