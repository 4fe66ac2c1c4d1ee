/* Stand-in for Tink's provider policy (shrunk): strict in FIPS mode only, which is off here. */
package unnamed;

public interface ProviderPolicy {
    static boolean isStrict() {
        return false;
    }
}
