/* Stand-in for Guava's MoreObjects.ToStringHelper (shrunk): a class name and a linked list of
 * values, shown as Name{value, ...}. */
package unnamed;

public class ToStringBuilder {
    public final String className;
    public final ValueHolder head = new ValueHolder(null);
    public Object tail = head;

    public ToStringBuilder(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
