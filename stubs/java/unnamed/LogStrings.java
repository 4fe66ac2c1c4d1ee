package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what MainThreadListenerRegistry (joins the parts of a log prefix) uses.
public final class LogStrings {
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
