package unnamed;

// Stand-in for a shrunk SDK type: one measurement flag, read as its default value.
public class BaseSetting {
    public final String name;
    private final Object value;

    public BaseSetting(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}
