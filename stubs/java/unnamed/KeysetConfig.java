/* Stand-in for Tink's AndroidKeysetManager.Builder (shrunk). */
package unnamed;

public class KeysetConfig {
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object manager;
}
