/* Stand-in for a shrunk Phenotype flag: a long flag of a flag store, read as its default. */
package unnamed;

public final class LongSetting extends BaseSetting {
    public LongSetting(String name, SettingsStore store, long defaultValue) {
        super(name, defaultValue);
    }
}
