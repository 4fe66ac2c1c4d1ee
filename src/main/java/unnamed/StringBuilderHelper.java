package unnamed;

/** Joins strings. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
