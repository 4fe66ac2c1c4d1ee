/* Stand-in for the GameAnalytics SDK (shrunk, renamed): whether the SDK is initialized. */
package unnamed;

public final class SdkState {
    public static boolean initialized;

    public static boolean isAlreadyInitialized(boolean warn, boolean strict, String context) {
        return initialized;
    }
}
