package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what Pair2, SessionDetails and FirebaseInstallationId (null-safe equality) uses.
public final class ObjectsUtil {
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
