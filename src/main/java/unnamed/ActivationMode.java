/*
 * Three activation modes: automatic, automatic pending explicit, and explicit.
 */
package unnamed;

public enum ActivationMode {
    AUTOMATIC,
    AUTOMATIC_PENDING_EXPLICIT,
    EXPLICIT;

    private ActivationMode() {
    }
}
