/* Stand-in for a shrunk Phenotype flag: a string flag of a flag store, read as its default. */
package unnamed;

public final class StringSetting extends BaseSetting {
    public StringSetting(String name, SettingsStore store, String defaultValue) {
        super(name, defaultValue);
    }
}
