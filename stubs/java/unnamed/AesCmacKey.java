package unnamed;

// Stand-in for Tink's AES-CMAC key as KeyHandler.newAesCmacKey reads it: parameters and secret bytes.
public final class AesCmacKey {
    public final Parameters parameters;
    public final Secret secret = new Secret();

    public AesCmacKey(int keySize, CollectionSource bytes) {
        parameters = new Parameters(keySize);
        secret.value = bytes;
    }

    public static final class Parameters {
        public final int keySize;

        Parameters(int keySize) {
            this.keySize = keySize;
        }

        public void validate() {
            if (keySize != 16 && keySize != 32) {
                throw new IllegalArgumentException("Invalid AES-CMAC key size: " + keySize);
            }
        }
    }

    public static final class Secret {
        public Object value;
    }
}
