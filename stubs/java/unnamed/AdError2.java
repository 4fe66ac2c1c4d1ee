/* Stand-in for the Google Mobile Ads SDK (next-gen): FullScreenContentError, why an ad could not
 * be shown. */
package unnamed;

public final class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
