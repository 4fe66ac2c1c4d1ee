package unnamed;

// Stand-in for a shrunk Tink marker interface of key creators (KeyHandler.newAesCmacKey).
public interface KeyCreator {
}
