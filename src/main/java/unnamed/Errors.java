package unnamed;

/**
 * String and error helpers that the shrinker outlined from their callers.
 */
public final class Errors {
    private Errors() {
    }

    public static RuntimeException fromIterator(java.util.Iterator iterator) {
        return new IllegalStateException("listener not handled: " + iterator.next());
    }

    public static String join(String first, String second) {
        return first.concat(second);
    }
}
