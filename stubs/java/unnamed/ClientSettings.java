/* Stand-in for an SDK client that takes new settings (shrunk name). */
package unnamed;

public class ClientSettings {
    public Settings settings;

    public void update(Settings settings, int reason) {
        this.settings = settings;
    }
}
