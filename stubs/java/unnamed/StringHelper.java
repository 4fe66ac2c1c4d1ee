package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FirebaseInstallationId uses.
public final class StringHelper {
    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
