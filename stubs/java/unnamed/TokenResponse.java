/* Stand-in for Firebase App Check's token answer (shrunk name): the token and its time to live. */
package unnamed;

public final class TokenResponse {
    public String token;
    public String timeToLive;
}
