/*
 * Iterates over a StringValue, producing one StringValue per character: kind 0 yields the
 * positions as decimal strings, and any other kind yields the characters themselves. For "ab",
 * kind 0 gives "0" then "1", while other kinds give "a" then "b".
 */
package unnamed;

import java.util.Iterator;

public final class StringCharIterator implements Iterator {
    public final int kind;
    public final StringValue source;
    public int index;

    public StringCharIterator(StringValue source, int i) {
        this.kind = i;
        this.source = source;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                String value = this.source.value;
                // The length is re-read from the source's current value on each call rather than
                // fixed at construction.
                return this.index < value.length();
            default:
                String value2 = this.source.value;
                return this.index < value2.length();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                String value = this.source.value;
                int i = this.index;
                if (i < value.length()) {
                    this.index = i + 1;
                    return new StringValue(String.valueOf(i));
                }
                // Past the end it calls reportExhausted and, if that call returns, yields null.
                IteratorSupport.reportExhausted();
                return null;
            default:
                String value2 = this.source.value;
                int i2 = this.index;
                if (i2 < value2.length()) {
                    this.index = i2 + 1;
                    return new StringValue(String.valueOf(this.source.value.charAt(i2)));
                }
                IteratorSupport.reportExhausted();
                // Same exhaustion path as the positional kind.
                return null;
        }
    }
}
