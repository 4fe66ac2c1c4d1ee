/* Stand-in for Firebase App Check's Play Integrity exchange (shrunk name): its client and retry state. */
package unnamed;

public final class IntegrityTokenExchanger {
    public final AppCheckNetworkClient networkClient;
    public final RetryState retryManager = new RetryState();

    public IntegrityTokenExchanger(AppCheckNetworkClient networkClient) {
        this.networkClient = networkClient;
    }
}
