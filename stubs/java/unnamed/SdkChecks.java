/*
 * Stand-in for the Play Games SDK's check that it was initialised: an unset state throws.
 */
package unnamed;

public final class SdkChecks {
    private SdkChecks() {
    }

    public static void require(String message, Object state) {
        if (state == null) {
            throw new IllegalStateException(message);
        }
    }
}
