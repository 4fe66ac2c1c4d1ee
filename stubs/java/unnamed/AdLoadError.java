/* Stand-in for the Google Mobile Ads SDK (next-gen): LoadAdError, why an ad request got no ad. */
package unnamed;

public final class AdLoadError {
    private final int code;
    private final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String describe() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
