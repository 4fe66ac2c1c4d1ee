package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what KeyParser (serialized key material) uses.
public interface KeyMaterialSource {
}
