package unnamed;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object i) {
        this.value = i;
    }
}
