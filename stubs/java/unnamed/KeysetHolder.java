/* Stand-in for Tink's KeysetHandle (shrunk). */
package unnamed;

public final class KeysetHolder {
    public final KeysetData keyset;

    private KeysetHolder(KeysetData keyset) {
        this.keyset = keyset;
    }

    public static KeysetHolder of(KeysetData keyset) {
        return new KeysetHolder(keyset);
    }
}
