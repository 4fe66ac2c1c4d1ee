package unnamed;

/** Listener of real-time remote-config updates. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(ConfigUpdateError error);
}
