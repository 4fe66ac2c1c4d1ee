/* Stand-in for a Firebase service made from its settings (shrunk). */
package unnamed;

public final class ConfiguredService {
    public final SourceConfig config;

    public ConfiguredService(SourceConfig config) {
        this.config = config;
    }
}
