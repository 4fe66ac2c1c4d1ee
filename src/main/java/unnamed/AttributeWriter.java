package unnamed;

/**
 * Message helpers that the shrinker outlined from their callers.
 */
public final class AttributeWriter {
    private AttributeWriter() {
    }

    /** The prefix followed by the throwable (its class and message). */
    public static String formatWithCause(Throwable throwable, String prefix) {
        return prefix.concat(String.valueOf(throwable));
    }
}
