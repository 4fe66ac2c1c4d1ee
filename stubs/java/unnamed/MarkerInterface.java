package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what DependencyMarker uses.
public interface MarkerInterface {
}
