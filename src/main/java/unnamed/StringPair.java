/*
 * Immutable string pair; a null value throws NullPointerException, while a null key is accepted.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        value.getClass(); // implicit null-check
        this.key = key;
        this.value = value;
    }
}
