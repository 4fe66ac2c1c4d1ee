/* Stand-in for the Kotlin standard library (shrunk, renamed): enumEntries(values), an enum's
 * entries list over its values array. */
package unnamed;

public final class EnumEntriesFactory {
    public static <E extends Enum<E>> EnumEntryList<E> entriesOf(E[] values) {
        return new EnumEntryList<>(values);
    }
}
