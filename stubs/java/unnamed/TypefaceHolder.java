/* Stand-in for androidx's pending typeface request (shrunk name): the view the typeface goes to. */
package unnamed;

public final class TypefaceHolder {
    public final Object target;

    public TypefaceHolder(Object target) {
        this.target = target;
    }
}
