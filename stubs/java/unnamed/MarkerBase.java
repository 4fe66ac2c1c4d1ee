package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what PlatformMarker uses.
public interface MarkerBase {
}
