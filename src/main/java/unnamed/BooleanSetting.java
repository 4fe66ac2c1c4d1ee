/*
 * Boolean-valued setting with a fixed default and a volatile current value; text is parsed with
 * Boolean.parseBoolean, and values cross the BaseSetting methods as boxed Objects.
 */
package unnamed;

public final class BooleanSetting extends BaseSetting {

    /**
     * The default value.
     */
    public final boolean defaultValue;

    /**
     * The actual value.
     */
    public volatile boolean value;

    public BooleanSetting(final String name, final SettingType type, final boolean defaultValue) {
        super(name, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Object parse(final String value) {
        // Yields true only for "true" in any letter case; any other text, null included, gives
        // false.
        return Boolean.parseBoolean(value);
    }

    @Override
    public Object cast(final Object other) {
        return (Boolean) other;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(final Object value) {
        // Unboxing cast: a null argument throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        this.value = (boolean) value;
    }

}
