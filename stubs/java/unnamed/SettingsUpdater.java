/* Stand-in for an SDK settings updater (shrunk name): the client it updates. */
package unnamed;

public final class SettingsUpdater {
    public Object client;
}
