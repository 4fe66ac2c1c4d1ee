package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what StringCharIterator (a wrapped string) uses.
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
