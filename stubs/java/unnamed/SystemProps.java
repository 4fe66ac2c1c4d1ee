/* Stand-in for Kotlin coroutines' system-property holder (its init marker). */
package unnamed;

public final class SystemProps {
    public static int state;
}
