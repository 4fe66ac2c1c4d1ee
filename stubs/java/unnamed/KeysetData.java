/* Stand-in for Tink's Keyset (shrunk). */
package unnamed;

public class KeysetData {
}
