package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what RegistrySingleton uses (makes the
// registry: the empty default one).
public final class yo4 {
    public static RegistrySingleton E() {
        return RegistrySingleton.DEFAULT_INSTANCE;
    }
}
