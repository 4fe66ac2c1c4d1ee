/* Stand-in for the response that carried a redirect in Cronet's Java request (shrunk name). */
package unnamed;

public final class RedirectResponse {
    public final int statusCode;
    public final String location;

    public RedirectResponse(int statusCode, String location) {
        this.statusCode = statusCode;
        this.location = location;
    }
}
