package unnamed;

// Stand-in for a shrunk Tink type: key material of the format KeyHandler kind 4 reads.
public abstract class AlternateKeyFormat extends KeyMaterialSource {
}
