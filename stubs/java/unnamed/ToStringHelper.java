/*
 * Stand-in for Guava's MoreObjects.ToStringHelper (shrunk name): a helper made with a class name
 * keeps a chain of value holders in value/next and prints "Name{value, value}".
 */
package unnamed;

public final class ToStringHelper {
    private final String className;
    private final ToStringHelper head;
    public Object value;
    public ToStringHelper next;

    public ToStringHelper(String className, int kind) {
        this.className = className;
        this.head = new ToStringHelper(0, false);
        this.value = head;
    }

    public ToStringHelper(int kind, boolean omitNull) {
        this.className = null;
        this.head = null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ToStringHelper holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
