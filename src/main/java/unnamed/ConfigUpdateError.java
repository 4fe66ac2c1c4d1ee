package unnamed;

/** A failed real-time remote-config update, with its code (1 to 5). */
public final class ConfigUpdateError extends Exception {
    public final int code;

    public ConfigUpdateError(String message, int code) {
        super(message);
        this.code = code;
    }
}
