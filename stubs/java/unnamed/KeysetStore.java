/* Stand-in for Tink's AndroidKeysetManager (shrunk). */
package unnamed;

public class KeysetStore {
    public Object builder;
}
