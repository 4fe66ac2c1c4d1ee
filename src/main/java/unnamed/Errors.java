/*
 * Static helpers that build strings by plain concatenation, plus two that build and throw
 * exceptions; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMappingException;

/**
 * String helpers: numbered attribute names and joined keys.
 */
public final class Errors {
    private Errors() {
    }

    public static RuntimeException fromIterator(java.util.Iterator iterator) {
        // Takes one element to name it in the message; on an empty iterator, next() throws
        // NoSuchElementException instead.
        return new IllegalStateException("listener not handled: " + iterator.next());
    }

    /** key(3, "level") gives "level3". */
    public static String key(int index, String prefix) {
        return prefix + index;
    }

    public static String withPrefix(int index, String prefix) {
        return key(index, prefix);
    }

    public static String appendInt(int value, String text) {
        return text + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String a, int b, String c, int d, String e) {
        // Ints are written in decimal with no separators; for example, ("a", 1, "b", 2, "c") gives
        // "a1b2c".
        return a + b + c + d + e;
    }

    public static String join(String first, String second) {
        // Unlike the + in concat, String.concat throws NullPointerException when either string is
        // null instead of writing "null".
        return first.concat(second);
    }

    /** ArgumentTypeCheck's failed type check: "Expected S in value ... when invoking ...". */
    public static void fail(String expected, Object value, String invoking, Object setter) {
        // The four parts are joined with no separators, so the strings passed in carry their own
        // spacing.
        throw new DynamoDBMappingException(expected + value + invoking + setter);
    }
}
