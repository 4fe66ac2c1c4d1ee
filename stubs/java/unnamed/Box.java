/* Stand-in for a shrunk holder of one value. */
package unnamed;

public final class Box {
    public Object value;
}
