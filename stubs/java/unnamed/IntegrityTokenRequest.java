/* Stand-in for Firebase App Check's Play Integrity token request (shrunk name). */
package unnamed;

public final class IntegrityTokenRequest {
    public final String token;
    public final boolean limitedUse;

    public IntegrityTokenRequest(String token, boolean limitedUse) {
        this.token = token;
        this.limitedUse = limitedUse;
    }
}
