package unnamed;

// Stand-in for a shrunk Tink type: a key that knows the output prefix of its ciphertexts.
public abstract class PrefixedKey extends KeyMaterialSource {
    public abstract CollectionSource getOutputPrefix();
}
