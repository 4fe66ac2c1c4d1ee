package unnamed;

// Stand-in for a shrunk Tink type: one entry of a keyset (status, key, key id), as KeyHandler.wrap
// hands it to the registry (MessengerIpcClient.constructPrimitive).
public final class ParsedKey {
    public Object status;
    public CryptoKey key;
    public int id;
}
