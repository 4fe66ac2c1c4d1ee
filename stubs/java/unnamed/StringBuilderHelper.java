package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SessionDetails and
// MSRemoteUserFile use.
public final class StringBuilderHelper {
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendWithChar(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendStrings(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
