/* Stand-in for Tink's KeysetManager (shrunk). */
package unnamed;

public interface KeysetEditor {
    Object build();
}
