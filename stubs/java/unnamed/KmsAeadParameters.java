package unnamed;

// Stand-in for Tink's legacy KMS AEAD parameters: the key URI and the output prefix variant.
public final class KmsAeadParameters extends KeyParameters {
    public final String keyUri;
    public final Object variant;

    public KmsAeadParameters(String keyUri, Object variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }
}
