package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what RegistrySingleton uses (its class
// initialisation is read as a constant).
public final class xn4 {
    public static final int a = 0;
}
