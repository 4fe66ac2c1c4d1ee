/*
 * Presents the groups of a regex match as a list. The size is groupCount() plus one, so index 0 is
 * the whole match, and a group that took no part in the match reads as an empty string.
 */
package unnamed;

public final class RegexGroupList extends IndexedListBase {

    public final RegexMatchResult matcher;

    public RegexGroupList(RegexMatchResult matcher) {
        super(0);
        this.matcher = matcher;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-string elements short-circuit without reaching the base class: contains returns
        // false and, below, indexOf and lastIndexOf return -1.
        return !(element instanceof String) ? false : super.contains((String)element);
    }

    @Override
    public final Object get(int index) {
        String group = this.matcher.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public final int getSize() {
        return this.matcher.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object element) {
       return !(element instanceof String) ? -1 : super.indexOf((String)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
    }
}
