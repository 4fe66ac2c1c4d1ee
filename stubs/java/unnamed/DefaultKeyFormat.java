package unnamed;

// Stand-in for a shrunk Tink type: key material of the format KeyHandler's other kinds read.
public abstract class DefaultKeyFormat extends KeyMaterialSource {
}
