package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ControllerBackedResult uses.
public interface Controller {
    Integer getIdRequirement();
}
