package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what KeyParser and ControllerBackedResult
// use (key material that may require an id).
public abstract class KeyMaterialSource {
    public abstract Integer getIdRequirement();
}
