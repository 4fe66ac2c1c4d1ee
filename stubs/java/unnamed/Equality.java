package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ThreadLocalKey (null-safe equality) uses.
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
