package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ControllerBackedResult and KeyHandler use.
public interface Controller {
    Integer getIdRequirement();

    CollectionSource getOutputPrefix();
}
